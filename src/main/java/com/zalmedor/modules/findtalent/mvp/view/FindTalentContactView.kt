/*
 * Hands the screen a ChatInfo that may be null, so implementers must check it.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

interface FindTalentContactView : IView {
    fun createChatInfo(chatInfo: ChatInfo?)
}
