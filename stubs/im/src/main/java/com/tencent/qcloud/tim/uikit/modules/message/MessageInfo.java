// Stands in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfo (TUIKit): one message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {

    private TIMMessage timMessage;
    private String peer;
    private String fromUser;
    private boolean self;
    private long msgTime;
    private String extra;
    private String dataPath;

    public MessageInfo() {
    }

    /** The message as seen in the logged-in user's conversation with peer. */
    public MessageInfo(TIMMessage message, String peer) {
        this.timMessage = message;
        this.peer = peer;
        this.fromUser = message.getSender();
        this.self = message.isSelf();
        this.msgTime = message.timestamp();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMFileElem) {
                TIMFileElem file = (TIMFileElem) elem;
                text.append("[文件]").append(file.getFileName() == null ? "" : file.getFileName());
                dataPath = file.getPath();
            }
        }
        this.extra = text.toString();
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    /** The other side of the conversation the message is in. */
    public String getPeer() {
        return peer;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    /** Send time in seconds. */
    public long getMsgTime() {
        return msgTime;
    }

    /** The text shown for the message. */
    public String getExtra() {
        return extra;
    }

    /** Local path of the message's file, or null for a text message. */
    public String getDataPath() {
        return dataPath;
    }
}
