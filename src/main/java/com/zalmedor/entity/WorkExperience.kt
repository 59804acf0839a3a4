package com.zalmedor.entity

//工作经历列表
data class WorkExperience(
    val accountId: Int,
    val companyNuit: String,
    val createTime: String,
    val department: String,
    val experienceDescription: String,
    val id: String,
    val jobsNature: String,
    val position: String,
    val resignTime: String,
    val workingTime: String
)
