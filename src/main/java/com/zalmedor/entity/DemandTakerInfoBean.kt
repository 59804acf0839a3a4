/*
 * Immutable holder for a person's contact fields, counters and a money total, compared by value.
 */
package com.zalmedor.entity

data class DemandTakerInfoBean(
    val cancelNumber: Int,
    val images: String,
    val nickName: String,
    val phone: String,
    val sex: Int,
    val successNumber: Int,
    val transactionMoney: Double,
    val verificationMethod: Int
)
