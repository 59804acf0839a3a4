/*
 * Declares a list view of FriendRequestListItem rows with one callback reporting a successful
 * request deletion.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.FriendRequestListItem

interface ProcessRequestView : BaseDataListView<FriendRequestListItem> {
    fun delRequestSuccess()
}
