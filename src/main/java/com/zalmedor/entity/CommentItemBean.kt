package com.zalmedor.entity

/** 评论-评论数据 */
data class CommentItemBean(
    val articleId: Int,
    val authorId: Int,
    val comment: String,
    val company: String,
    val createTime: String,
    val id: String,
    val image: String,
    val industry: String,
    var likes: Int,
    var isLike: Int,   // 用户是否点赞
    val nickName: String,
    val parentId: Any,
    val position: String,
    val showTime: String,
    val subList: List<CommentSubBean>,
    val subTotal: Int
)
