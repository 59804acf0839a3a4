/*
 * Value record whose subList is a mutable ArrayList of ItemSubCommentBean; isLike alone is var and
 * can change in place, and parentId accepts any non-null type.
 */
package com.zalmedor.entity

data class ItemCommentBean(
    val articleId: Int,
    val authorId: Int,
    val comment: String,
    val company: String,
    val createTime: String,
    val id: String,
    val image: String,
    var isLike: Int,
    val industry: String,
    val likes: Int,
    val nickName: String,
    val parentId: Any,
    val position: String,
    val showTime: String,
    val subList: ArrayList<ItemSubCommentBean>,
    val subTotal: Int
)
