// Stands in for com.tencent.imsdk.TIMConversation (Tencent IM SDK): the logged-in user's conversation with one peer; sending goes through the local store.
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    /**
     * Stores the message in this conversation for the sender and the peer, then answers on the main
     * thread: onSuccess with the sent message, or onError with the SDK error code and description.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        int code = IMLocalStore.get().send(type, peer, msg);
        if (callBack == null) return;
        if (code == 0) {
            IMLocalStore.post(() -> callBack.onSuccess(msg));
        } else {
            IMLocalStore.post(() -> callBack.onError(code, IMLocalStore.describe(code)));
        }
    }
}
