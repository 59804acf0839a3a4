/*
 * Holds one published demand record; as a data class, its equals, hashCode, toString and copy come
 * from every constructor property.
 */
package com.zalmedor.entity

/**
 * isCancel, orderId, signatoryId and successTime are typed Any, which is non-nullable, so each
 * needs a non-null value.
 */
data class DemandPublishInfoBean(
    val collectId: Int,
    val cooperationTime: String,
    val createTime: String,
    val cutoffTime: String,
    val demandDepict: String,
    val demandSpecificDepict: String,
    val demandStatus: String,
    val depictImages: String,
    val endOfBidding: Int,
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
    val signatoryTenderId: Int,
    val successTime: Any,
    val telephone: String,
    val updateTime: String,
    val verifyStatus: Int,
    val wechat: String,
    val isTender:Int,
    val tenderId:Int
)
