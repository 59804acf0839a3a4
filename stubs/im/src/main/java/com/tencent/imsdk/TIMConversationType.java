// Stands in for com.tencent.imsdk.TIMConversationType (Tencent IM SDK). Only one-to-one conversations are used by the app.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
