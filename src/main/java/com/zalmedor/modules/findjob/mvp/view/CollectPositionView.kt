/*
 * A paged list view of collected positions. It also receives a resume list, the local path and URL
 * of a downloaded resume, and delete confirmations.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.CollectPositionItem
import com.zalmedor.entity.ResumeListBeanItem

interface CollectPositionView: BaseDataListView<CollectPositionItem> {

    fun delSuccess()

    fun downloadResumeSuccess(resumePath: String, resumeUrl: String)

    fun getResumeList(data: ArrayList<ResumeListBeanItem>)
}
