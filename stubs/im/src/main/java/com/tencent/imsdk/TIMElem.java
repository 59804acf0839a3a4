// Stands in for com.tencent.imsdk.TIMElem (Tencent IM SDK): one piece of a message's content.
package com.tencent.imsdk;

public abstract class TIMElem {
}
