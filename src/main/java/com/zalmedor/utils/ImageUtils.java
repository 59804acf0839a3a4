/*
 * Each getter builds a bounds-only options object and returns its width or height as a float; the
 * getters differ only in reading a resource id or a file path.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * Image sizes read from the bounds only, without decoding the pixels.
 */
public class ImageUtils {

    public static float getImageWidth(Context context, int resId) {
        return decodeResourceBounds(context, resId).outWidth;
    }

    public static float getImageHeight(Context context, int resId) {
        return decodeResourceBounds(context, resId).outHeight;
    }

    /**
     * Width of an image file at path.
     */
    public static float getImageWidth(String path) {
        // path goes to BitmapFactory.decodeFile unchanged, so it must be a file-system path, not a
        // content URI.
        return decodeFileBounds(path).outWidth;
    }

    public static float getImageHeight(String path) {
        return decodeFileBounds(path).outHeight;
    }

    private static BitmapFactory.Options decodeResourceBounds(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode returns null and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return options;
    }

    private static BitmapFactory.Options decodeFileBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
