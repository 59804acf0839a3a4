package com.zalmedor.entity

/**
 * 求职意向
 */
data class ProfessionInfoBean(
    val id: String,
    val dreamPosition: String?,//期望职位
    val dreamDirection: String?,//期望行业
    val dreamJobsAddress: String?,//期望工作地点
    val dreamSalary: String?//期望薪资
)
