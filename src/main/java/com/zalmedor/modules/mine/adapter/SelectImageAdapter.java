package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker grid of the publish screens: the chosen pictures with a delete badge each, then
 * an "add" cell while fewer than selectMax are chosen (cells as in GridImageAdapter).
 * <p>
 * The caller's list is shown as is: the delete badge reports the position through
 * {@link DelItemViewListener}, the caller removes the entry, and the adapter drops the cell.
 */
public class SelectImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface DelItemViewListener {
        void onDelViewClick(int position);
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<String> list = new ArrayList<>();
    private int selectMax = 9;
    private int addImage = R.mipmap.add_image;
    private DelItemViewListener delItemViewListener;

    public SelectImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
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

    public int getSelectMax() {
        return selectMax;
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

    public void setDelItemViewListener(DelItemViewListener delItemViewListener) {
        this.delItemViewListener = delItemViewListener;
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        int size = list == null ? 0 : list.size();
        return position == size ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GridImageAdapter.PictureCell.create(context);
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageAdapter.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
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
        holder.iv.setOnClickListener(null);
        GlideImageLoadUtils.loadImage(context, list.get(position), holder.iv, R.drawable.default_pic);
        holder.ivDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && delItemViewListener != null) {
                delItemViewListener.onDelViewClick(index);
                notifyDataSetChanged();
            }
        });
    }
}
