/*
 * Wraps one page of follow items with overall and page totals.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class BusinessFollowBean(
        val items: ArrayList<BusinessFollowItemBean>,
        val total: Int,
        val totalPage: Any
)
