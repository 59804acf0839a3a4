/*
 * Declares callbacks for uploaded file URLs and a completed publish.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView

interface PublishVideoView : IView {
    fun uploadFileSuccess(uploadUrl: ArrayList<String>)

    fun publishSuccess()
}
