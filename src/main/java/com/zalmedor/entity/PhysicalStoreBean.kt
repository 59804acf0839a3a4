/*
 * Holds a list of store items with a total count; both fields are mutable and nullable.
 */
package com.zalmedor.entity

data class PhysicalStoreBean(
    var items: List<PhysicalStoreItem>?,
    var total: Int?
)
