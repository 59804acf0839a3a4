/*
 * Holds a list of friend request items together with an integer total.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class FriendRequestListBean(
    val items: ArrayList<FriendRequestListItem>,
    val total: Int
)
