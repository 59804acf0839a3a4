/*
 * Declares a list view of FriendRequestListItem rows plus a callback for a successful request
 * deletion.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.FriendRequestListItem

interface FriendApplyListView : BaseDataListView<FriendRequestListItem> {
    fun delRequestSuccess()
}
