/*
 * Wraps one page of article items with overall and page totals.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class CollectArticleListBean(
        val items: ArrayList<CollectArticleListItem>,
        val total: Int,
        val totalPage: Any
)
