/*
 * Pairs a list of work address items with a separate total count.
 */
package com.zalmedor.entity

data class WorkAddressBean(
        val items: ArrayList<WorkAddressItemBean>,
        val total: Int
)
