package com.zalmedor.entity

/**
 * 文件描述： 收藏列表实体类
 */
data class CollectArticleListItem(
    val atypeId: Int,
    val authorId: Int,
    val company: String,
    val context: String?,
    val cover: String,
    val createTime: String,
    val description: String,
    val forward: Int,
    val id: String,
    val image: String,
    val img: String,
    val industry: String,
    val isCollection: Any,
    val isDel: Int,
    val isFollow: Any,
    val isLike: Any,
    val label: String,
    val likes: Int,
    val logos: Any,
    val look: Int,
    val name: String,
    val nickName: String,
    val position: String,
    val rank: Any,
    val remark: Any,
    val showTime: String,
    val state: Int,
    val title: String?,
    val total: Int,
    val video: Any
)
