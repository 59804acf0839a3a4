package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.utils.ScreenUtils;

import java.util.List;

/**
 * Top-level service categories of the collection filter, one name per row. A tap reports the
 * category's id (-1 for the "all" entry) and its name.
 */
public class FilterClassifyAdapter extends RecyclerView.Adapter<FilterClassifyAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int index, String content);
    }

    private final Context context;
    private final List<ClassificationBean> data;
    private OnItemClickListener onItemClickListener;

    public FilterClassifyAdapter(Context context, List<ClassificationBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = ScreenUtils.dip2px(context, 10f);
        tv.setPadding(padding, padding / 2, padding, padding / 2);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#333333"));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassificationBean bean = data.get(position);
        holder.tvContent.setText(bean.getContent());
        holder.tvContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(bean.getId(), bean.getContent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvContent;

        ViewHolder(TextView itemView) {
            super(itemView);
            tvContent = itemView;
        }
    }
}
