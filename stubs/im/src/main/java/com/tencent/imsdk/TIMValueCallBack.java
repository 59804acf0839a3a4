// Stands in for com.tencent.imsdk.TIMValueCallBack (Tencent IM SDK): the answer of an asynchronous call that carries a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
