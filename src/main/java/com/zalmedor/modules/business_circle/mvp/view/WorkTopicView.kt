/*
 * Declares callbacks for feed items, an empty result, request completion and a follow outcome.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.BusinessBean

interface WorkTopicView : IView {
    fun onGetData(data: List<BusinessBean.ItemsBean>)

    fun onEmptyData()

    fun onRequestComplete(b: Boolean)

    fun attentOperate(isAttent: Boolean)


}
