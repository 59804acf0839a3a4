package com.zalmedor.modules.physicalstore.adapter;

import android.content.Context;

import com.zalmedor.modules.common.adapter.NormalBannerAdapter;

import java.util.List;

/**
 * Banner of a store's network pictures; the same pages as NormalBannerAdapter.
 */
public class ImageNetAdapter extends NormalBannerAdapter {

    public ImageNetAdapter(Context context, List<String> imageUrls) {
        super(imageUrls);
    }
}
