/*
 * Immutable data class of twelve fields; only area and industry accept null, and equality compares
 * every field.
 */
package com.zalmedor.entity

data class FriendRequestListItem(
    val accountFirendId: String,
    val accountId: String,
    val area: String?,
    val company: String,
    val id: String,
    val image: String,
    val industry: String?,
    val nickName: String,
    val phone: String,
    val position: String,
    val state: Int,
    val verifyMsg: String
)
