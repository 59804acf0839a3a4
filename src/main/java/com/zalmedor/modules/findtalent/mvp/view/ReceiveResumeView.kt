/*
 * List contract for received resume items, reporting a downloaded file's path and successful
 * deletions.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.ReceiveResumeItemBean

interface ReceiveResumeView : BaseDataListView<ReceiveResumeItemBean> {
    fun downloadResumeSuccess(resumeFilePath: String)
    fun delResumeSuccess()
}
