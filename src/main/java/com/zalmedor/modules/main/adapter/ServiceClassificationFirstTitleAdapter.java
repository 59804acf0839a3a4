/*
 * Drives a single-selection menu of first-level classifications. currentClickPosition is the
 * shared selection state. onBindViewHolder gives the matching row a visible indicator, the
 * selected text style and a white background, and gives every other row the unselected style and a
 * gray background. A tap moves the selection, redraws all rows, then reports the position and bean
 * to the registered OnItemClickListener. setData drops one category, matched by its label, before
 * the list is shown.
 */
package com.zalmedor.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceClassificationFirstTitleAdapter extends RecyclerView.Adapter<ServiceClassificationFirstTitleAdapter.ViewHolder> {
    private List<ClassificationBean> data = new ArrayList<>();
    private Context context;
    /**
     * Index into data of the highlighted row. It starts at 0 so the first item is highlighted, and
     * setData never resets it.
     */
    private int currentClickPosition = 0;
    private OnItemClickListener onItemClickListener;
    public ServiceClassificationFirstTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ClassificationBean> data) {
        this.data = data;

        // Scans the whole list and keeps the last index whose content equals the literal label, so
        // only one match is removed. For example, matches at 2 and 5 remove only index 5. The
        // removal changes the caller's list too, since this.data is that same list.
        int goneDataIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            ClassificationBean item = data.get(i);
            if ("财务服务".equals(item.getContent())) {
                goneDataIndex = i;
            }
        }
        if (goneDataIndex >= 0) {
            this.data.remove(goneDataIndex);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_classification_title_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassificationBean dataBean = data.get(position);
        // Styling is set in both branches because recycled holders keep the look of the row they
        // last showed.
        if (position==currentClickPosition){
            holder.view.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.white));

        }else {
            holder.view.setVisibility(View.INVISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));
        }

        holder.tvTitle.setText(dataBean.getContent());
        // position is captured at bind time. Each tap calls notifyDataSetChanged, so every row is
        // rebound with fresh listeners. The listener is told only after the redraw is requested.
        holder.ll.setOnClickListener(v -> {
            currentClickPosition=position;
            notifyDataSetChanged();
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,dataBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position,ClassificationBean bean);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvTitle;
        private LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.v);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ll=itemView.findViewById(R.id.ll);


        }
    }
}
