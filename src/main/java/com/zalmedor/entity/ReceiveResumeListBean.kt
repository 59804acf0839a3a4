/*
 * Pairs a mutable list of ReceiveResumeItemBean entries with an integer total.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class ReceiveResumeListBean(
        val items: ArrayList<ReceiveResumeItemBean>,
        val total: Int
)
