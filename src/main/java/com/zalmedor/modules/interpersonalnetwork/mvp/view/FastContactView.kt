/*
 * Declares a view that is handed a ChatInfo object through its single callback.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

interface FastContactView : IView {
    fun createChatInfo(chatInfo: ChatInfo)
}
