// Stands in for com.tencent.imsdk.TIMManager (Tencent IM SDK): entry point that hands out conversations of the logged-in user.
package com.tencent.imsdk;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with peer; whether the user may send in it is decided when a message is sent. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}
