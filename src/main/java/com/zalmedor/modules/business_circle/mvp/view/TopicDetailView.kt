/*
 * Declares callbacks for a topic's comment list or empty result, request completion, article
 * details, and the outcomes of commenting, praising comments and the article, deleting, disliking
 * the author, following and collecting.
 */
package com.zalmedor.modules.business_circle.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ArticleDetailBean
import com.zalmedor.entity.CommentItemBean

interface TopicDetailView : IView {
    fun onRequestComplete(flag: Boolean)

    fun onGetCommentData(data: ArrayList<CommentItemBean>)
    fun commentSuccess()

    fun praiseSuccess(isPraise: Boolean)

    fun getArticleInfo(data: ArticleDetailBean)

    fun deleteDynamicSuccess()

    fun disLikeAuthor()

    fun onEmptyData()

    fun attentOperate(attent: Boolean)

    fun collectSuccess(isCollect: Boolean)
    fun praiseArticle(isPraise: Boolean)
}
