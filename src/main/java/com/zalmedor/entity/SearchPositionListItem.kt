/*
 * Holds one position search entry; all ten fields are non-null Strings, so salary and experience
 * come as text.
 */
package com.zalmedor.entity

data class SearchPositionListItem(
    val accountId: String,
    val companyName: String,
    val educationClaim: String,
    val experienceClaim: String,
    val industry: String,
    val phone: String,
    val positionId: String,
    val positionName: String,
    val salaryRange: String,
    val workAddress: String
)
