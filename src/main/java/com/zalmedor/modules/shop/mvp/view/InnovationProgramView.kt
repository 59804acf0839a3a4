/*
 * Declares the callbacks a presenter uses to hand an innovation-program list, an empty result,
 * request completion or failure to its screen.
 */
package com.zalmedor.modules.shop.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.InnovationProgramListBean

interface InnovationProgramView : IView {

    fun onGetData(datas: List<InnovationProgramListBean.ItemsBean>)

    fun onGetEmptyData()

    /**
     * 请求完成的回调
     */
    fun onRequestComplete()

    /**
     * 请求失败
     */
    fun onFailed()
}
