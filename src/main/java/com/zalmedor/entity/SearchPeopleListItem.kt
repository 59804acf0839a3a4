/*
 * Holds one person entry from a people search, with every field a non-null String.
 */
package com.zalmedor.entity

data class SearchPeopleListItem(
    val accountId: String,
    val area: String,
    val company: String,
    val image: String,
    val name: String,
    val nickName: String,
    val phone: String,
    val position: String,
    val skillDescribe: String
)
