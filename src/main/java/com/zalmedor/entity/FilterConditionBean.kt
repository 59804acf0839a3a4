package com.zalmedor.entity

/**
 * 筛选条件: code 为提交给服务端的排序/筛选值, name 为显示的文字.
 */
data class FilterConditionBean(
    val code: Int,
    val name: String
)
