package com.zalmedor.entity

/**
 * 收到的面试邀请列表
 */
data class ReceiveInviteListItem(
        val accountId: String,
        val accountPhone: String,
        val companyId: String,
        val companyImage: String,
        val companyName: String,
        val educationClaim: String,
        val experienceClaim: String,
        val id: String,
        val image: String,
        val name: String,
        val nickName: String,
        val positionId: String,
        val positionName: String,
        val salaryRange: String,
        val workAddress: String
)
