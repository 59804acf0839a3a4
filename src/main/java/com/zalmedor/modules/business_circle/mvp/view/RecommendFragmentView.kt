/*
 * Declares callbacks for feed items, empty results, request completion, delete, follow and praise
 * outcomes, article details, and a HotListBean of hot-list data.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.BusinessBean
import com.zalmedor.entity.HotListBean

interface RecommendFragmentView : IView {
    fun onGetData(data: List<BusinessBean.ItemsBean>)

    fun deleteDynamicSuccess()

    fun onEmptyData()

    fun onRequestComplete(b: Boolean)

    fun attentOperate(isAttent: Boolean)

    fun operationPraise(isPraise: Boolean)

    fun getArticleInfo(result: ArticleDetailBean)

    fun getHotListData(data: HotListBean)

}
