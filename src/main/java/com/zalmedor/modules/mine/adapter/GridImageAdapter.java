package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures (local paths or URLs) with a delete badge on each, followed by an "add"
 * cell while fewer than selectMax are chosen.
 * <p>
 * The adapter shows the caller's list as is: the delete badge reports the position through
 * {@link DelItemViewListener} and the caller removes the entry from that list; the adapter then
 * drops the cell. The add cell calls {@link onAddPicClickListener}.
 * <p>
 * Cells are built in code unless {@link #setItemLayoutId} names a layout, which must hold an
 * ImageView {@code @id/iv} for the picture and a view {@code @id/iv_delete} for the badge.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface DelItemViewListener {
        void onDelViewClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<String> list = new ArrayList<>();
    private int selectMax = 9;
    private int addImage = R.mipmap.add_image;
    private int itemLayoutId = 0;
    private DelItemViewListener delItemViewListener;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Shows list (kept by reference, not copied).
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Picture resource of the add cell.
     */
    public void setAddImage(int addImage) {
        this.addImage = addImage;
    }

    public int getAddImage() {
        return addImage;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public void setDelItemViewListener(DelItemViewListener delItemViewListener) {
        this.delItemViewListener = delItemViewListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = list == null ? 0 : list.size();
        return position == size ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (itemLayoutId != 0) {
            View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
            return new ViewHolder(view, view.findViewById(R.id.iv), view.findViewById(R.id.iv_delete));
        }
        return PictureCell.create(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.iv.setImageResource(addImage);
            holder.ivDel.setVisibility(View.INVISIBLE);
            holder.iv.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        holder.ivDel.setVisibility(View.VISIBLE);
        GlideImageLoadUtils.loadImage(context, list.get(position), holder.iv, R.drawable.default_pic);
        holder.ivDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && delItemViewListener != null) {
                delItemViewListener.onDelViewClick(index);
                notifyDataSetChanged();
            }
        });
        holder.iv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final View ivDel;

        ViewHolder(View itemView, ImageView iv, View ivDel) {
            super(itemView);
            this.iv = iv;
            this.ivDel = ivDel;
        }
    }

    /**
     * A square picture with a round "×" badge in its top right corner, built in code.
     */
    static class PictureCell {
        static ViewHolder create(Context context) {
            FrameLayout cell = new FrameLayout(context);
            int pad = ScreenUtils.dip2px(context, 4f);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView iv = new AppCompatImageView(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView del = new TextView(context);
            del.setText("×");
            del.setTextColor(Color.WHITE);
            del.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setShape(GradientDrawable.OVAL);
            badge.setColor(Color.parseColor("#99000000"));
            del.setBackground(badge);
            del.setContentDescription("删除");
            int side = ScreenUtils.dip2px(context, 20f);
            cell.addView(del, new FrameLayout.LayoutParams(side, side, Gravity.TOP | Gravity.END));
            return new ViewHolder(cell, iv, del);
        }
    }
}
