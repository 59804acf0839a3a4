/*
 * Shows short toasts through a single shared Toast, so a new message replaces the text of the
 * visible one instead of queuing another.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 类名：ToastUtil.java
 * 功能：对吐司消息进行统一封装，复用同一个Toast
 */

public class ToastUtil {

    private static Toast toast = null;

    /**
     * 提示信息
     * @param context 上下文
     * @param text  待显示的文字信息
     */
    public static void showToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toast == null) {
            // Built from the application context, the shared Toast holds no caller screen; its
            // duration stays LENGTH_SHORT for every later message.
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
