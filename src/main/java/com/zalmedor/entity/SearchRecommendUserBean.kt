/*
 * Pairs an ArrayList of RecommendFriendItem entries with an integer total.
 */
package com.zalmedor.entity

data class SearchRecommendUserBean(
    val items: ArrayList<RecommendFriendItem>,
    val total: Int
)
