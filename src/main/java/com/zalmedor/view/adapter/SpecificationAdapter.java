/*
 * Lists product specifications as single-select text chips in a RecyclerView. The item at
 * selectPosition is drawn with the selected color and background, and every other item with the
 * unselected ones. A tap moves the selection to that item, redraws the whole list, and then
 * reports the position and bean to the OnItemClickListener if one is set.
 */
package com.zalmedor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.SpecificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情规格adapter
 */
public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData keeps the caller's
     * list itself, so later changes to that list need a notify call, and a null list would fail in
     * getItemCount.
     */
    private List<SpecificationBean> data = new ArrayList<>();
    /**
     * A position outside the list, such as -1, leaves every item unselected.
     */
    private int selectPosition = 0;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onClick(int position, SpecificationBean bean);
    }

    public SpecificationAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SpecificationBean> data, int selectPosition) {
        this.data = data;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_goods_specification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SpecificationBean specificationBean = data.get(position);
        holder.tv.setText(specificationBean.getContent());
        if (position == selectPosition) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.specification_select_bg));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv.setBackground(context.getResources().getDrawable(R.drawable.specification_unselect_bg));
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This position is captured at bind time. notifyDataSetChanged rebinds every
                // holder, so each holder gets a fresh listener carrying its current position.
                selectPosition = position;
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onClick(position, data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public void setItemClickListener(SpecificationAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
