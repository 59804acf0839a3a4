/*
 * Callbacks through which a screen receives collected items, empty results, request completion and
 * operation success.
 */
package com.zalmedor.modules.user.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.CollectArticleListItem

interface MyCollectView : IView {

    fun onGetData(data: ArrayList<CollectArticleListItem>)
    fun onEmptyData()
    fun requestComplete(isLoadMore: Boolean)
    fun operateSuccess()

}
