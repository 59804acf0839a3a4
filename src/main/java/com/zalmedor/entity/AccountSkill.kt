/*
 * Immutable record linking an account id to one skill description and its creation-time string.
 */
package com.zalmedor.entity

data class AccountSkill(
        val accountId: Int,
        val createTime: String,
        val id: String,
        val skillDescribe: String
)
