/*
 * Declares callbacks for uploaded image paths and a completed publish.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView

interface PublishDynamicView : IView {
    fun upLoadPicSuccess(resultImagePath: ArrayList<String>)

    fun publishSuccess()
}
