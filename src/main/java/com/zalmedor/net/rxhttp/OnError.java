package com.zalmedor.net.rxhttp;

import android.util.Log;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {

    /**
     * 记录异常并包装成 ErrorInfo 交给 onError 处理
     */
    @Override
    default void accept(Throwable throwable) throws Exception {
        // Logs before delegating, so the throwable is recorded even if onError throws.
        Log.e("OnError", "OnError", throwable);
        onError(new ErrorInfo(throwable));
    }

   /**
     * 对外处理异常事件抛出
     *
     * @param errorInfo
     * @throws Exception
     */
    void onError(ErrorInfo errorInfo) throws Exception;
}
