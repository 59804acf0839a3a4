/*
 * Supplies the banner's pages from a list of URL strings, loading each one through Glide.
 */
package com.zalmedor.modules.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zalmedor.R;

import java.util.List;

/**
 * Banner of network images, one page per URL, each image center-cropped to the banner.
 */
public class NormalBannerAdapter extends BannerImageAdapter<String> {

    public NormalBannerAdapter(List<String> imageUrls) {
        super(imageUrls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // The scale type is set on every bind because holders are reused across pages.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The request is tied to the page's view. A slot shows default_pic until the image
        // arrives, and in place of the image if the load fails.
        Glide.with(holder.itemView)
                .load(url)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(holder.imageView);
    }
}
