package com.zalmedor.entity

/**
 * 热榜中的一篇文章
 */
data class HotListBeanItem(
    val id: String,
    val title: String?
)
