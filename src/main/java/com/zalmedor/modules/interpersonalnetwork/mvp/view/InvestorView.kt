/*
 * Declares a list view of RecommendFriendItem rows that also receives two other counts as strings.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.RecommendFriendItem

interface InvestorView : BaseDataListView<RecommendFriendItem> {
    fun getInvestmentEventCount(result: String)
    fun getBoutiqueProjectCount(result: String)

}
