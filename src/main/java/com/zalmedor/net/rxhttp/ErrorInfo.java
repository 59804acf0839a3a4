/*
 * Turns any request error into a code and a display message for the app. The constructor picks the
 * message by exception type: HTTP status errors, JSON syntax errors, parse errors from
 * ResponseParser and connection failures. OnError builds one of these for each error a stream
 * delivers and passes it to onError.
 */
package com.zalmedor.net.rxhttp;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.zalmedor.entity.MessageEvent;

import java.net.ConnectException;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * @package com.zalmedor.net.rxhttp
 * <p>
 * 对外抛出的异常信息实体类
 */
public class ErrorInfo {

    private int errorCode;
    private Throwable throwable;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        // The message from ExceptionHelper is the default; the branches below replace it for the
        // types they recognise.
        String showMsg = ExceptionHelper.handleNetworkException(throwable);
        if (throwable instanceof HttpStatusCodeException) {
            String errorCode = throwable.getLocalizedMessage();
            showMsg = ((HttpStatusCodeException) throwable).getResult();
            // parseInt throws NumberFormatException if the status code text is not numeric.
            this.errorCode = Integer.parseInt(((HttpStatusCodeException) throwable).getStatusCode());
            // This local shadows the field, so the "416" check runs against the exception's
            // localized message, not the parsed status code.
            if ("416".equals(errorCode)) {
                showMsg = "请求范围不符合要求";
            }
        } else if (throwable instanceof JsonSyntaxException) {
            showMsg = "数据解析失败,请稍后再试";
        } else if (throwable instanceof ParseException) {
            String errorCode = throwable.getLocalizedMessage();
            // ResponseParser puts the envelope's code into the ParseException as text, and this
            // line turns that text back into the number; non-numeric text makes valueOf throw.
            this.errorCode = Integer.valueOf(errorCode);
            showMsg = throwable.getMessage();
            if (TextUtils.isEmpty(showMsg)) {
                showMsg = errorCode;
            }
            // A code of 800 also posts a TokenDisableEvent on the default EventBus, so subscribers
            // can react while the message is still returned as usual.
            if ("800".equals(errorCode)) {
                EventBus.getDefault().post(new MessageEvent.TokenDisableEvent());
            }
        } else if (throwable instanceof ConnectException) {
            // This writes the field, so a ConnectException yields code 600 and keeps
            // ExceptionHelper's message.
            errorCode = 600;
        }
        this.errorMsg = showMsg;
    }



    /* 错误码 */
    public int getErrorCode() {
        return errorCode;
    }

    /* 错误消息 */
    public String getErrorMsg() {
        return errorMsg;
    }

    /* 异常 */
    public Throwable getThrowable() {
        return throwable;
    }

    /*
     是否需要显示错误信息
     @return true 显示异常信息
     */
    public boolean show() {
        // All three show overloads return true and ignore their argument.
        return true;
    }

    /*
     是否需要显示错误信息
     @param msg 替换信息
     @return true 显示异常信息
     */
    public boolean show(String msg) {
        return true;
    }

    /*
     是否需要显示错误信息
     @param resId 替换信息
     @return true 显示异常信息
     */
    public boolean show(int resId) {
        return true;
    }
}
