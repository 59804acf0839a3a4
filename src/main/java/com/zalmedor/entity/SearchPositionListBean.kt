/*
 * Pairs a mutable ArrayList of position search items with an integer total.
 */
package com.zalmedor.entity

data class SearchPositionListBean(
    val items: ArrayList<SearchPositionListItem>,
    val total: Int
)
