/*
 * Declares a list view of RecommendFriendItem rows that also receives two count results as
 * strings.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.RecommendFriendItem

interface EntrepreneurerView : BaseDataListView<RecommendFriendItem> {
    fun getFindInvestCount(result: String)
    fun getBusinessEventCount(result: String)
}
