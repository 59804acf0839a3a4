/*
 * Declares callbacks for draft items or an empty result, operation success and request completion.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.DraftsBean

interface DraftsView : IView {
    fun onGetData(data: ArrayList<DraftsBean.ItemsBean>)
    fun operateSuccess()
    fun onEmptyData()
    fun requestComplete(flag: Boolean)
}
