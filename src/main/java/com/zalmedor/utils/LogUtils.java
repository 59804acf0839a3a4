package com.zalmedor.utils;

import android.util.Log;

import com.zalmedor.BuildConfig;

public class LogUtils {

    private static final String TAG = "AAA";

    /**
     * Debug log, written only in debug builds.
     */
    public static void debug(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
