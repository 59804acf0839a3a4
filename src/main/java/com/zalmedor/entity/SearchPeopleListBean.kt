/*
 * Holds one page of people search results with the overall total.
 */
package com.zalmedor.entity

data class SearchPeopleListBean(
    val items: ArrayList<SearchPeopleListItem>,
    val total: Int
)
