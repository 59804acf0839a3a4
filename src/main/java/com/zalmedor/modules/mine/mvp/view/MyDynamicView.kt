/*
 * Callback contract through which a presenter hands loaded items, article detail, praise and
 * deletion outcomes, and empty or completion states back to its view.
 */
package com.zalmedor.modules.mine.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean

interface MyDynamicView : IView {
    fun onGetData(data: List<BusinessBean.ItemsBean>)
    fun getArticleInfo(result: ArticleDetailBean)
    fun onEmptyData()
    fun operationPraise(isPraise: Boolean)
    fun onRequestComplete(isComplete: Boolean)
    fun deleteDynamicSuccess()
}
