/*
 * Declares a view that receives two separate BusinessBean.ItemsBean result lists, each with its
 * own empty-data callback, plus a list of RecommendFriendItem accounts.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.RecommendFriendItem

import java.util.ArrayList

interface SearchInterPersonalNetworkView : IView {
    fun onEmptyBusinessData()
    fun getBusinessData(items: ArrayList<BusinessBean.ItemsBean>)
    fun onEmptyWorkPlace()
    fun getWorkplaceData(items: ArrayList<BusinessBean.ItemsBean>)
    fun getAccount(accounts: ArrayList<RecommendFriendItem>)
    /**
     * The delete, follow, praise and article callbacks take the same payloads as their
     * FriendDynamicView counterparts, plus a leading Int type argument.
     */
    fun deleteDynamicSuccess(type: Int)
    fun attentOperate(type: Int, isAttent: Boolean)
    fun operationPraise(type: Int, isPraise: Boolean)
    fun getArticleInfo(type: Int, result: ArticleDetailBean)
}
