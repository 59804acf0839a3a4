/*
 * Callbacks through which a screen receives follow lists, empty results, request completion and
 * follow-toggle results.
 */
package com.zalmedor.modules.user.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.BusinessFollowItemBean

interface AttentFansView : IView {

    fun onGetData(data: ArrayList<BusinessFollowItemBean>)
    fun onEmptyData()
    fun onRequestComplete(isLoadMore: Boolean)
    fun attentOperate(isAttent: Boolean)

}
