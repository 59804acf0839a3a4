/*
 * Declares, on top of IView, the callbacks a screen implements to receive feed items, empty
 * results, request completion, delete, follow and praise outcomes, and article details.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean

interface BusinessFragmentView : IView {
    fun onGetData(data: List<BusinessBean.ItemsBean>)

    fun deleteDynamicSuccess()

    fun onEmptyData()

    fun onRequestComplete(b: Boolean)

    fun attentOperate(isAttent: Boolean)

    fun operationPraise(isPraise: Boolean)

    fun getArticleInfo(result: ArticleDetailBean)
}
