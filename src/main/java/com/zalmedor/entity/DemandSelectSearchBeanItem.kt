/*
 * Holds one search result item. Every field is non-null with no default, and rewardAmount is a
 * String rather than a Double.
 */
package com.zalmedor.entity

data class DemandSelectSearchBeanItem(
    val createTime: String,
    val demandDepict: String,
    val demandSpecificDepict: String,
    val demandStatus: String,
    val id: Int,
    val industryName: String,
    val isCollect: String,
    val numberOfBidders: Int,
    val publisherId: Int,
    val publisherName: String,
    val rewardAmount: String
)
