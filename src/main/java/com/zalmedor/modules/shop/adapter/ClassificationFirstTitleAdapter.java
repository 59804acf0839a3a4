/*
 * Shows the top-level category titles with one row highlighted at a time. Tapping a row moves the
 * highlight, redraws the list, and then reports the index and bean to an optional listener. The
 * highlight state lives only in currentClickPosition, which every bind reads.
 */
package com.zalmedor.modules.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.ServiceClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFirstTitleAdapter extends RecyclerView.Adapter<ClassificationFirstTitleAdapter.ViewHolder> {

    private List<ServiceClassifyBean> data = new ArrayList<>();
    private Context                   context;

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * tap, and setData does not reset it.
     */
    private int currentClickPosition = 0;

    public ClassificationFirstTitleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServiceClassifyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_classification_title_item, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the marker, text style and background, because a recycled holder keeps
        // whatever styling its last bind gave it.
        if (position == currentClickPosition) {
            holder.view.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_select);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            // INVISIBLE keeps the marker's space in the layout, so the unselected titles line up
            // with the selected one.
            holder.view.setVisibility(View.INVISIBLE);
            holder.tvTitle.setTextAppearance(context, R.style.classify_menu_tv_unselect);
            holder.ll.setBackgroundColor(context.getResources().getColor(R.color.bg_gray));

        }
        holder.tvTitle.setText(data.get(position).getContent());
        // The lambda captures the position passed to this bind.
        holder.ll.setOnClickListener(v -> {
            currentClickPosition = position;
            // A full redraw restyles the old row as well as the new one; for example, moving from
            // row 0 to row 2 makes row 0 gray and row 2 white.
            notifyDataSetChanged();
            // The listener is optional and runs after the selection is updated, so the highlight
            // has already moved when it is called.
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View         view;
        private TextView     tvTitle;
        private LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.v);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Receives the tapped row's index together with its bean from the current list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ServiceClassifyBean serviceClassifyBean);
    }
}
