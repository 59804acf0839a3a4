/*
 * Immutable data holder for a publisher's account, contact details, demand counts and amount
 * total.
 */
package com.zalmedor.entity

data class PublisherDemandBean(
    val accountId: Int,
    val demandNumber: Int,
    val demandTotalAmount: Double,
    val images: String,
    val nikeName: String,
    val phone: String,
    val sex: Int,
    val successNumber: Int
)
