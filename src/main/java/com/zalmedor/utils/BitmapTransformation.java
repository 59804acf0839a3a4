/*
 * Circle-crops bitmaps for Glide at the outWidth by outHeight it asks for. Equality, hash and disk
 * cache key all come from the one fixed ID, so any two instances match and share cached results.
 */
package com.zalmedor.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Circle crop for round avatars (GlideImageLoadUtils.LoadCircleImage).
 */
public class BitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private static final String ID = "com.zalmedor.utils.BitmapTransformation";
    /**
     * Bytes fed to the disk cache key; changing ID changes both this key and the hash, so earlier
     * cached results are no longer found.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
