/*
 * Flat record for one listed entry: profile text fields plus numeric id.
 */
package com.zalmedor.entity

data class BusinessFollowItemBean(
        val accountId: String,
        val area: String,
        val authorId: String,
        val company: String,
        val id: Int,
        val image: String,
        val industry: String,
        var isFollow: Int,
        val name: String,
        val nickName: String,
        val position: String,
        val time: String
)
