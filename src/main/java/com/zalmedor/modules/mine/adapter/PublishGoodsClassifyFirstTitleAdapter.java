/*
 * Renders the first level of a goods category menu as a vertical list. One entry is highlighted
 * with a visible marker, the selected text style and a white background, while the rest are
 * greyed. Tapping an entry moves the highlight, rebinds all rows and then reports the position and
 * category to the registered listener. setData drops the entry whose content equals a fixed
 * category label before display.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.modules.main.adapter.ServiceClassificationFirstTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublishGoodsClassifyFirstTitleAdapter extends RecyclerView.Adapter<PublishGoodsClassifyFirstTitleAdapter.ViewHolder> {
    private List<ClassificationBean> data = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is selected before any tap.
     */
    private int currentClickPosition = 0;

    public PublishGoodsClassifyFirstTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list and removes the matching entry from it directly, so the caller's
     * list loses that entry too. If several entries match, only the last one found is removed,
     * because the index is overwritten on each match.
     */
    public void setData(List<ClassificationBean> data) {
        this.data = data;
        //去掉“财务服务”分类
        int goneDataIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            ClassificationBean classificationBean = data.get(i);
            if ("财务服务".equals(classificationBean.getContent())) {
                goneDataIndex = i;
            }
        }
        if (goneDataIndex >= 0) {
            this.data.remove(goneDataIndex);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassificationBean dataBean = data.get(position);
        // Every branch sets all three visual properties, so a recycled row never keeps another
        // row's highlight.
        if (position == currentClickPosition) {
            holder.view.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
        }

        holder.tvTitle.setText(dataBean.getContent());

        // A full refresh is needed because both the old and the new highlighted rows change; the
        // listener runs after the highlight is updated.
        holder.ll.setOnClickListener(v -> {
            currentClickPosition = position;
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, dataBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvTitle;
        private LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.v);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Typed on the listener interface declared in ServiceClassificationFirstTitleAdapter and set
     * through the setter below; while it is null, taps only move the highlight.
     */
    private ServiceClassificationFirstTitleAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ClassificationBean dataBean);
    }

    public void setOnItemClickListener(ServiceClassificationFirstTitleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
