/*
 * A contact screen contract. It receives resume lists, delete results, downloaded resume paths
 * with their URLs, a nullable ChatInfo for opening a chat, a collect-position callback and a
 * blacklist flag for the shield status.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.ResumeListBeanItem
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

interface FindJobContactView: IView {

    fun getResumeList(data: ArrayList<ResumeListBeanItem>)

    fun delSuccess()

    fun downloadResumeSuccess(resumePath: String, resumeUrl: String)

    fun createChatInfo(chatInfo: ChatInfo?)

    fun collectPosition()

    fun setShieldStatus(isInBlackList: Boolean)
}
