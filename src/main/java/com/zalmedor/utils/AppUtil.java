/*
 * Static helpers that check whether a package is installed, whether an Activity is finishing or
 * destroyed, and that launch another app through its launcher intent.
 */
package com.zalmedor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * APP工具类
 */

public class AppUtil {

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param context
     * @param packageName 包名
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept. A
            // missing package throws NameNotFoundException, which becomes false.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 判断Activity 是否finished
     *
     * @param activity
     * @return
     */
    public static boolean isDestroy(Activity activity) {
        // && binds tighter than ||, and isDestroyed exists only from API 17, so older devices
        // check only null and isFinishing.
        return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }

    /**
     * 打开其它app
     *
     * @param context
     * @param packName
     */
    public static void openApk(Context context, String packName) {
        PackageManager packageManager = context.getPackageManager();
        Intent packIntent = packageManager.getLaunchIntentForPackage(packName);
        context.startActivity(packIntent);

    }

}
