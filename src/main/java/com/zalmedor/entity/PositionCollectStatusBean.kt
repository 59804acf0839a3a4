package com.zalmedor.entity

/**
 * @param isCllect 是否收藏（0：没有收藏，1:已经收藏）
 */
data class PositionCollectStatusBean(
    val isCllect: Int
)
