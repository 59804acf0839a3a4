package com.zalmedor.entity

import java.util.ArrayList

/**
 * 职位
 */
data class PositionBean(
    val items: ArrayList<PositionItem>,
    val total: Int
)
