package com.zalmedor.entity

//推荐职位列表
data class RecommendPositionListBean(
    val RecommendList: ArrayList<RecommendPositionItem>
)
