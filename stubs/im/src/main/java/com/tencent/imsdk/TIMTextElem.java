// Stands in for com.tencent.imsdk.TIMTextElem (Tencent IM SDK): a text piece of a message.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
