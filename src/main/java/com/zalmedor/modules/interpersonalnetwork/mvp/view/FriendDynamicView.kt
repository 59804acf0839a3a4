/*
 * Declares a list view of BusinessBean.ItemsBean entries with callbacks for a successful deletion,
 * the follow state, the praise state and loaded article details.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean

interface FriendDynamicView : BaseDataListView<BusinessBean.ItemsBean> {
    fun deleteDynamicSuccess()
    fun attentOperate(isAttent: Boolean)
    fun operationPraise(isPraise: Boolean)
    fun getArticleInfo(result: ArticleDetailBean)
}
