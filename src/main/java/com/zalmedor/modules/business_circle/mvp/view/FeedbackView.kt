/*
 * Declares callbacks for uploaded picture URLs and a completed feedback submission.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView

interface FeedbackView : IView {
    fun upLoadPicSuccess(uploadPictureUrls: ArrayList<String>)
    fun feedbackSuccess()
}
