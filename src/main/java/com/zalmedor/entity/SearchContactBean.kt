package com.zalmedor.entity

/**
 * 搜索职位联系人
 */
data class SearchContactBean(
    val items: ArrayList<RecommendFriendItem>,
    val total: Int
)
