/*
 * Lists the goods lines of a refund order. Each row shows the title, the chosen parameters, the
 * price with a yuan sign, the quantity prefixed with x, and a product image loaded through the
 * Glide helper. The list is replaced wholesale by setData and read only during binding.
 */
package com.zalmedor.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.RefundOrderBean;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter<RefundOrderAdapter.ViewHolder> {
    private Context context;
    private List<RefundOrderBean.OrderDetailsBean> data = new ArrayList<>();

    public RefundOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list itself rather than a copy, so changes the caller makes later show up
     * at the next rebind.
     */
    public void setData(List<RefundOrderBean.OrderDetailsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_refund_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundOrderAdapter.ViewHolder holder, int position) {
        RefundOrderBean.OrderDetailsBean orderDetailsBean = data.get(position);
        holder.tvGoods.setText(orderDetailsBean.getItemTitle());
        holder.tvParameter.setText(orderDetailsBean.getCheckParams());
        // Price and quantity are shown as given; for example, price 12.50 and num 2 display as the
        // yuan sign followed by 12.50, and x2.
        holder.tvPrice.setText("￥" + orderDetailsBean.getPrices());
        holder.tvNum.setText("x" + orderDetailsBean.getNum());
        GlideImageLoadUtils.loadImage(context, orderDetailsBean.getImages(), holder.ivGoods);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Child views are found once per created row and reused on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoods;
        private TextView tvGoods;
        private TextView tvParameter;
        private TextView tvPrice;
        private TextView tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoods = itemView.findViewById(R.id.tv_goods_name);
            tvParameter = itemView.findViewById(R.id.tv_parameter);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
