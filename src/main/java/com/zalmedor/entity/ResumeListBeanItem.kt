package com.zalmedor.entity

//简历信息
data class ResumeListBeanItem(
    val accountId: Int,
    val createTime: String,
    val id: String,
    val resumeName: String,
    val resumeUrl: String
)
