package com.zalmedor.entity

/**
 * 已投递的简历
 */
data class ReceiveResumeItemBean(
        //公司id
        val accountId: String,
        //公司头像
        val accountImage: String,
        //投递时间
        val createTime: String,
        val id: String,
        //职位id
        val positionId: String,
        //关联昵称-职位
        val resumeName: String,
        //关联url
        val resumeUrl: String

)
