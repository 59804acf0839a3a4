/*
 * Declares callbacks for one comment's data, request completion, and comment and praise outcomes.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ItemCommentBean

interface CommentDetailView : IView {
    fun onRequestComplete(flag: Boolean)
    fun onGetCommentData(data: ItemCommentBean)
    fun commentSuccess()
    fun praiseSuccess(isPraise: Boolean)
}
