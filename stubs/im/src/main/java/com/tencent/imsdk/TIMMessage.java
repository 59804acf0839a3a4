// Stands in for com.tencent.imsdk.TIMMessage (Tencent IM SDK): a message made of elements; sender and time are filled in when it is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long timestamp;
    long seq;

    /** Returns 0 when the element was added, 1 when there is nothing to add. */
    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** The account that sent the message; null until it is sent. */
    public String getSender() {
        return sender;
    }

    /** Send time in seconds since the epoch; 0 until it is sent. */
    public long timestamp() {
        return timestamp;
    }

    /** Whether the logged-in user sent this message. */
    public boolean isSelf() {
        String user = IMLocalStore.get().getLoginUser();
        return user != null && user.equals(sender);
    }

    void markSent(String sender, long timestamp, long seq) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.seq = seq;
    }
}
