/*
 * Supplies one page per image URL, and GlideImageLoadUtils fills each page's PhotoView from the
 * URL at that position. Tapping any image finishes the hosting screen. The context is cast to
 * Activity for this, so the adapter must be built with an Activity context.
 */
package com.zalmedor.modules.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.getstream.photoview.PhotoView;
import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewVpAdapter extends RecyclerView.Adapter<PhotoViewVpAdapter.ViewHolder> {

    private List<String> imageUrl = new ArrayList<>();
    private Context context;

    public PhotoViewVpAdapter(Context context, List<String> imageUrl) {
        this.context = context;
        // The caller's list replaces the default empty list by reference. Later changes to it show
        // up once the adapter is notified, because getItemCount reads its size directly.
        this.imageUrl = imageUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.vp_photoview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewVpAdapter.ViewHolder holder, int position) {
        GlideImageLoadUtils.loadImage(context,imageUrl.get(position),holder.photoView);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrl.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private PhotoView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = (PhotoView) itemView.findViewById(R.id.pv);
        }
    }
}
