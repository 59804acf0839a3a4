/*
 * Holds one saved job posting: company, requirements, salary, address and phone, all as strings.
 */
package com.zalmedor.entity

/**
 * Equality and hashCode compare all eleven fields, including both id and positionId.
 */
data class CollectPositionItem(
    val companyId: String,
    val companyName: String,
    val educationClaim: String,
    val experienceClaim: String,
    val id: String,
    val logo: String,
    val positionId: String,
    val positionName: String,
    val salaryRange: String,
    val workAddress: String,

    val phone:String
)
