/*
 * A RecyclerView adapter that lists a product's attributes, one row per attribute, with the name
 * in one text view and the content in another. setData replaces the whole list and redraws every
 * row. Each row only reads the bean at its position, so the adapter keeps no other state.
 */
package com.zalmedor.modules.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.GoodsAttributeBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttributeAdapter extends RecyclerView.Adapter<GoodsAttributeAdapter.ViewHolder> {

    private List<GoodsAttributeBean> data = new ArrayList<>();
    private Context context;

    public GoodsAttributeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsAttributeBean> data) {
        // Keeps the caller's list itself rather than a copy, so changes made to that list later
        // show up on the next redraw.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_attribute_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsAttributeBean goodsAttributeBean = data.get(position);
        // The attribute name is passed as the argument of the colon string resource, so the
        // label's punctuation comes from resources, not from code.
        holder.tvTitle.setText(context.getString(R.string.colon, goodsAttributeBean.getName()));
        holder.tvValue.setText(goodsAttributeBean.getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(com.lxj.xpopupext.R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
