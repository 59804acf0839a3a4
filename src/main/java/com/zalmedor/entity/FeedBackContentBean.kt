/*
 * Feedback option with a mutable selection flag and fixed index and content.
 */
package com.zalmedor.entity

data class FeedBackContentBean(var isSelect: Boolean, val index: String, val content: String)
