package com.zalmedor.utils;

import android.content.Context;

import java.io.IOException;

public class FileUtils {

    /**
     * The text of a file under assets/, e.g. "service_category.json"; a missing asset gives "".
     */
    public static String getAssetsFile(Context context, String fileName) {
        try {
            return ConvertUtils.toString(context.getAssets().open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
