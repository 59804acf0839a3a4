/*
 * Mutable holder for one virtual item, in which every property is nullable and can be reassigned.
 */
package com.zalmedor.entity

data class RandomVirtualItemsBean(
    var businessType: String?,
    var id: Int?,
    var itemPrice: Double?,
    var itemTitle: String?,
    var onlineShopType: String?,
    var platformName: String?
)
