/*
 * Callbacks for a paged list of resume items, plus notifications that a download or a delete has
 * completed.
 */
package com.zalmedor.modules.findjob.mvp.presenter

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.ResumeListBeanItem

interface AdjunctResumeView: BaseDataListView<ResumeListBeanItem> {

    fun downloadResumeSuccess(resumeFilePath: String)

    fun delResumeSuccess()
}
