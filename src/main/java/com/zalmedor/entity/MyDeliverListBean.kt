/*
 * Pairs a list of MyDeliverListItem entries with an Int total.
 */
package com.zalmedor.entity

data class MyDeliverListBean(
    val items: ArrayList<MyDeliverListItem>,
    val total: Int
)
