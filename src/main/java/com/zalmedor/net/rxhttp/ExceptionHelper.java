/*
 * Maps common connection failures to fixed, user-facing Chinese messages, and any other failure
 * falls back to the throwable's own message.
 */
package com.zalmedor.net.rxhttp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * The message shown for a failed request when ErrorInfo has no more specific one.
 */
public class ExceptionHelper {

    public static String handleNetworkException(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            return "网络连接不可用，请检查网络设置";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            return "连接超时，请稍后再试";
        } else if (throwable instanceof ConnectException) {
            return "网络不给力，请稍后再试";
        }
        // Null input matches none of the instanceof tests and returns null, and getMessage may
        // itself return null.
        return throwable == null ? null : throwable.getMessage();
    }
}
