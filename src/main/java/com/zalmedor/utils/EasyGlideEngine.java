/*
 * Bridges EasyPhotos image loading to Glide; the private constructor leaves getInstance as the
 * only way to get one.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The Glide image loader handed to EasyPhotos albums (one shared instance).
 */
public class EasyGlideEngine implements ImageEngine {

    private static EasyGlideEngine instance;

    private EasyGlideEngine() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized EasyGlideEngine getInstance() {
        if (instance == null) {
            instance = new EasyGlideEngine();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // The load is bound to the lifecycle of context and uses Glide's default options.
        Glide.with(context).load(uri).into(imageView);
    }
}
