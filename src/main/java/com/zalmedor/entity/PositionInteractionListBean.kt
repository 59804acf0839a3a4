/*
 * Groups a list of position interaction items with an integer total.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class PositionInteractionListBean(
    val items: ArrayList<PositionInteractionItemBean>,
    val total: Int,
)
