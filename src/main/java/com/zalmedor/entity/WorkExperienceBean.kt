/*
 * Holds one work-experience record in ten immutable fields; the data class supplies equality,
 * hashing and copy.
 */
package com.zalmedor.entity

data class WorkExperienceBean(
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
