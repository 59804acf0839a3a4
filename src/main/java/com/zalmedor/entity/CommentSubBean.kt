package com.zalmedor.entity

/** 评论-评论数据 子数据 */
data class CommentSubBean(
    val articleId: Int,
    val authorId: Int,
    val comment: String,
    val company: String,
    val createTime: String,
    val id: Int,
    val image: String,
    val industry: String,
    val likes: Int,
    val nickName: String,
    val parentId: Int,
    val position: String,
    val showTime: String,
    val subList: Any,
    val subTotal: Int
)
