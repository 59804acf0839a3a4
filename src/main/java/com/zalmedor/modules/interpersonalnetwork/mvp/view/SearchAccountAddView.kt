/*
 * Declares a list view of RecommendFriendItem rows that is also handed a mutable list of
 * search-record strings.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.RecommendFriendItem

interface SearchAccountAddView : BaseDataListView<RecommendFriendItem> {
    fun notifySearchRecord(records: MutableList<String>)
}
