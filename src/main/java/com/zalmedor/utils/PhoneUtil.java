/*
 * Checks whether a string looks like a mobile number: exactly eleven characters, starting with the
 * character 1.
 */
package com.zalmedor.utils;

import android.text.TextUtils;

public class PhoneUtil {
    //验证手机号：以1开头的11位字符串
    public static boolean isMobile(String str) {
        boolean flag = false;
        try {
            // Null and empty strings fail here before charAt(0) is read; the remaining characters
            // are not checked to be digits.
            if (!TextUtils.isEmpty(str)) {
                if (str.charAt(0) == '1') {
                    if (str.length() == 11) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }

        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
