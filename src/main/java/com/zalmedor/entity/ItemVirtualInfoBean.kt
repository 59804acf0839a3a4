/*
 * Holds one item listing with its price, title, images, shop and seller details, and each property
 * is a nullable var, so any field may be absent or reassigned after construction.
 */
package com.zalmedor.entity

/**
 * As a data class, its equals, hashCode, copy and toString cover every one of these fields.
 */
data class ItemVirtualInfoBean(
    var area: String?,
    var businessType: String?,
    var createTime: String?,
    var creditRating: String?,
    var deliveryMethod: Int?,
    var id: Int?,
    var isDel: Int?,
    var isProvideSupply: Int?,
    var isTransfer: Int?, //店铺是否转让间
    var itemDetailsImage: String?,
    var itemPrice: Double?,
    var itemTitle: String?,
    var onlineShopType: String?,
    var platformName: String?,
    var previewNumber: Int?,
    var sellerDescription: String?,
    var settleInTime: String?,
    var shopId: Int?,
    var shopPhone: String?,
    var storeName: String?,
    var taxpayerType: Int?,
    var upType: Int?,
    var updateTime: String?
)
