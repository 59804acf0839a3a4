/*
 * Declares callbacks for feed items passed as an ArrayList, empty results, request completion,
 * delete, follow and praise outcomes, and article details.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean

interface InvestmentFragmentView : IView {
    fun onGetData(data: ArrayList<BusinessBean.ItemsBean>)

    fun deleteDynamicSuccess()

    fun onEmptyData()

    fun onRequestComplete(b: Boolean)

    fun attentOperate(isAttent: Boolean)

    fun operationPraise(isPraise: Boolean)

    fun getArticleInfo(result: ArticleDetailBean)
}
