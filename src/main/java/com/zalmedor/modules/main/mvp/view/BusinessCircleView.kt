/*
 * Callback contract for a view that receives a fetched draft count as text.
 */
package com.zalmedor.modules.main.mvp.view

import com.zalmedor.base.IView

interface BusinessCircleView : IView {
    //获取草稿数量
    fun getDraftsNumSuccess(num: String)
}
