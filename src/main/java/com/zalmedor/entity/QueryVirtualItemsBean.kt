/*
 * Mutable holder pairing a nullable list of RandomVirtualItemsBean entries with a nullable total.
 */
package com.zalmedor.entity

data class QueryVirtualItemsBean(
        var items: MutableList<RandomVirtualItemsBean>?,
        var total: Int?
)
