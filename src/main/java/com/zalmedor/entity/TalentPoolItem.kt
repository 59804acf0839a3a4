/*
 * Holds one talent pool entry; all seven fields, compenyId included, are non-null Strings.
 */
package com.zalmedor.entity

data class TalentPoolItem(
    val accountId: String,
    val image: String,
    val name: String,
    val nickName: String,
    val phone: String,
    val talentId: String,
    val compenyId: String
)
