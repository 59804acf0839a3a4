/*
 * Holds comment items with total and totalPage values; totalPage is typed Any.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class AllCommentBean(
        val items: ArrayList<CommentItemBean>,
        val total: Int,
        val totalPage: Any
)
