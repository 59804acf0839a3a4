package com.zalmedor.entity

//投递记录
data class MyDeliverListItem (
    val companyId: String,
    val companyName: String,
    val educationClaim: String,
    val experienceClaim: String,
    val id: String,
    val logo: String,
    val phone: String,
    val positionId: String,
    val positionName: String,
    val salaryRange: String,
    val workAddress: String
)
