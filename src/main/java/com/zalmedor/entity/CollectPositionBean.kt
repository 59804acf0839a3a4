package com.zalmedor.entity

/**
 * 文件描述： 收藏的职位列表实体类
 */
data class CollectPositionBean(
    val items: ArrayList<CollectPositionItem>,
    val total: Int
)
