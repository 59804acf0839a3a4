/*
 * Feedback group: a title and its options, both defaulting to empty.
 */
package com.zalmedor.entity

class FeedbackBean(
    var title: String = "",
    var contentList: MutableList<FeedBackContentBean> = ArrayList()
)
