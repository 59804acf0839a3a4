/*
 * A paged list view of recommended positions that is also told whether a job demand exists.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.RecommendPositionItem

interface FindJobView: BaseDataListView<RecommendPositionItem> {

    fun isHavaJobDemand(flag: Boolean)
}
