// Stands in for com.tencent.qcloud.tim.uikit.base.IUIKitCallBack (TUIKit): the answer of an asynchronous TUIKit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
