/*
 * Holds one demand entry for a publish list. Every property is mutable and nullable, and each has
 * a non-null default.
 */
package com.zalmedor.entity

/**
 * Every parameter has a default (an empty string, 0 or 0.0), so an instance can be built with no
 * arguments.
 */
data class DemandPublishListItemBean(
    var createTime: String? = "",
    var demandDepict: String? = "",
    var demandSpecificDepict: String? = "",
    var demandStatus: String? = "",
    var id: Int? = 0,
    var industryName: String? = "",
    var isCollect: String? = "",
    var isOffline: Int? = 0,
    var numberOfBidders: Int? = 0,
    var phone: String? = "",
    var publisherId: Int? = 0,
    var publisherName: String? = "",
    var rewardAmount: Double? = 0.0,
    var verifyStatus: Int? = 0,
    var tenderStatus: String? = ""
)
