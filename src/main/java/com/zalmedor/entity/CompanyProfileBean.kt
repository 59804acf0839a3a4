/*
 * Holds a company profile as read-only values, each a non-null String except surroundingsImage,
 * which may be null.
 */
package com.zalmedor.entity

/**
 * As a data class, equals and copy work over all seventeen constructor properties.
 */
data class CompanyProfileBean(
    val accountId: String,
    val address: String,
    val commutingTime: String,
    val createTime: String,
    val detailedAddress: String,
    val developmentStage: String,
    val id: String,
    val industry: String,
    val introduction: String,
    val logo: String,
    val malibox: String,
    val name: String,
    val offDay: String,
    val scale: String,
    val surroundingsImage: String?,
    val updateTime: String,
    val welfare: String
)
