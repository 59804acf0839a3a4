/*
 * Lets a presenter hand a finished ChatInfo to the chat screen.
 */
package com.zalmedor.modules.im.mvp.view;

import com.zalmedor.base.IView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public interface ChatView  extends IView {

     void createChatInfo(ChatInfo chatInfo);
}
