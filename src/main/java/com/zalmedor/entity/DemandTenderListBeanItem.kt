/*
 * Immutable row for one tender; isCooperation and isSucceed are raw Ints with no mapping here.
 */
package com.zalmedor.entity

/**
 * accountId is a String here but an Int in DemandTenderInfoBean, so matching the two needs a
 * conversion.
 */
data class DemandTenderListBeanItem(
    val accountId: String,
    val annex: String,
    val demandDepict: String,
    val demandId: Int,
    val images: String,
    val industryName: String,
    val isCooperation: Int,
    val nickname: String,
    val rewardAmount: Double,
    val sex: Int,
    val tenderId: Int,
    val verificationMethod: Int,
    val isSucceed: Int
)
