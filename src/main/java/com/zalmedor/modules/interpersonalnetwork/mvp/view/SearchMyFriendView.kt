/*
 * Declares a list view of MyFriendItem rows with no extra callbacks.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.MyFriendItem

interface SearchMyFriendView : BaseDataListView<MyFriendItem> {

}
