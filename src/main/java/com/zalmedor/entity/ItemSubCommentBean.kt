/*
 * Holds one comment record; only isLike and likes can change after construction.
 */
package com.zalmedor.entity

/**
 * Data class equality and hashCode cover all sixteen properties, so changing likes or isLike
 * changes both.
 */
data class ItemSubCommentBean(
	val articleId: Int,
	val authorId: Int,
	val comment: String,
	val company: String,
	val createTime: String,
	val id: String,
	var isLike: Int,
	val image: String,
	val industry: String,
	var likes: Int,
	val nickName: String,
	val parentId: Int,
	val position: String,
	val showTime: String,
	val subList: Any,
	val subTotal: Int
)
