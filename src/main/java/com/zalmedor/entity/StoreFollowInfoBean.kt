/*
 * Holds a store's fan count and an isFans flag stored as an Int.
 */
package com.zalmedor.entity

data class StoreFollowInfoBean(
    val fansCount: Int,
    val isFans: Int
)
