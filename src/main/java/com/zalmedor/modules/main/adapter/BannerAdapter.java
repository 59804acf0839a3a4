/*
 * Each banner position shows the image for its resource id, set on the holder's ImageView at bind
 * time.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of the app's own pictures, given as drawable resource ids (see BannerImageBean).
 */
public class BannerAdapter extends BannerImageAdapter<Integer> {

    public BannerAdapter(Context context, List<Integer> imageResIds) {
        super(imageResIds);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer resId, int position, int size) {
        // CENTER_CROP scales each image to fill the view and trims the overflow, keeping its
        // proportions.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.setImageResource(resId);
    }
}
