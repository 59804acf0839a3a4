/*
 * Receives a non-null ChatInfo from the Tencent IM UI kit for opening a chat.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

interface PositionFastContactView: IView {

    fun createChatInfo(chatInfo: ChatInfo)
}
