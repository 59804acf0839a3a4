/*
 * Immutable record of one customer entry, carried in MyFriendBean's items list.
 */
package com.zalmedor.entity

/**
 * Only area and industry may be null; every other field is required.
 */
data class MyFriendItem (
    val accountFirendId: String,
    val area: String?,
    val company: String,
    val id: String,
    val image: String,
    val industry: String?,
    val nickName: String,//昵称
    val phone: String,
    val position: String//职位
)
