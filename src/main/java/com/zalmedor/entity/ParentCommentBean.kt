/*
 * Holds one comment, its author's profile, likes and reply total as an immutable value.
 */
package com.zalmedor.entity

/**
 * parentId and subList are typed Any, so they take any value.
 */
data class ParentCommentBean(
    val articleId: Int,
    val authorId: Int,
    val comment: String,
    val company: String,
    val createTime: String,
    val id: String,
    val image: String,
    val industry: String,
    val likes: Int,
    val nickName: String,
    val parentId: Any,
    val position: String,
    val showTime: String,
    val subList: Any,
    val subTotal: Int
)
