/*
 * A paged list of received invites. It also receives a resume list, downloaded resume paths with
 * their URLs, and delete confirmations.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.BaseDataListView
import com.zalmedor.entity.ReceiveInviteListItem
import com.zalmedor.entity.ResumeListBeanItem

interface ReceiveInviteView: BaseDataListView<ReceiveInviteListItem> {

    fun getResumeList(data: ArrayList<ResumeListBeanItem>)

    fun downloadResumeSuccess(resumePath: String, resumeUrl: String)

    fun delSuccess()
}
