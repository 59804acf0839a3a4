/*
 * Immutable record of one demand posting: its descriptions, images, industry, publisher, region,
 * reward, contacts, status flags and timestamps.
 */
package com.zalmedor.entity

/**
 * Every property is non-null; the fields typed Any accept values of any runtime type, so code
 * reading them must check the type before use.
 */
data class  RandomDemandBean(
    val collectId: Int,
    val cooperationTime: Any,
    val createTime: String,
    val cutoffTime: String,
    val demandDepict: String,
    val demandSpecificDepict: String,
    val demandStatus: String,
    val depictImages: String,
    val endOfBidding: Any,
    val id: Int,
    val industryId: Int,
    val industryName: String,

    val isCancel: Any,
    val isDel: Int,
    val isOffline: Int,
    val orderId: Any,
    val publisherId: Int,
    val publisherName: String,

    val region: String,

    val rewardAmount: Double,
    val signatoryId: Any,
    val signatoryTenderId: Any,
    val successTime: Any,
    val telephone: String,
    val updateTime: String,
    val wechat: String
)
