/*
 * Pairs a list of talent pool items with a separate total count.
 */
package com.zalmedor.entity

data class TalentPoolListBean(
        val items: ArrayList<TalentPoolItem>,
        val total: Int
)
