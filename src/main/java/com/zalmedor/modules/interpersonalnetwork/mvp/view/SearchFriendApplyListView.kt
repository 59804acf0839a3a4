/*
 * Declares a list view of FriendRequestListItem rows with no extra callbacks.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.FriendRequestListItem

interface SearchFriendApplyListView : BaseDataListView<FriendRequestListItem> {
}
