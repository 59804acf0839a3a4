/*
 * Pairs a list of received invites with a total that is stored apart from the list's size.
 */
package com.zalmedor.entity

import java.util.ArrayList

data class ReceiveInviteListBean(
    val items: ArrayList<ReceiveInviteListItem>,
    val total: Int
)
