/*
 * Immutable tender record whose timestamps and annex stay plain strings that nothing here parses.
 */
package com.zalmedor.entity

data class DemandTenderInfoBean(
    val accountId: Int,
    val annex: String,
    val createTime: String,
    val demandId: Int,
    val id: Int,
    val introductory: String,
    val name: String,
    val telephone: String,
    val updateTime: String
)
