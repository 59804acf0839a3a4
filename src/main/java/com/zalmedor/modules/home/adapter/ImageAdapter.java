/*
 * Builds one square image cell per URL, in code and without a layout file, and loads each URL into
 * its cell. A null list counts as empty.
 */
package com.zalmedor.modules.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ScreenUtils;

import java.util.List;

/**
 * Square thumbnails of an article's pictures for a grid in a list row.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private final Context context;
    private final List<String> imageUrls;

    public ImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView iv = new AppCompatImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passing the width spec as the height spec as well makes each cell exactly as
                // tall as it is wide, whatever the column width: a 120px column gives a 120px
                // square.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // The WRAP_CONTENT height does not decide the size, because onMeasure above swaps in the
        // width spec for the height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 2dp margin on every side separates neighbouring cells; dip2px converts it to pixels
        // for this screen.
        int margin = ScreenUtils.dip2px(context, 2f);
        lp.setMargins(margin, margin, margin, margin);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideImageLoadUtils.loadImage(context, imageUrls.get(position), holder.iv, R.drawable.default_pic);
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0, so no row is ever bound against it.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;

        ViewHolder(ImageView itemView) {
            super(itemView);
            iv = itemView;
        }
    }
}
