/*
 * Recycler row that shows a shop's name: the constructor finds the one label, and update copies
 * the bean's name field into it on each bind.
 */
package com.zalmedor.modules.goods.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.entity.OrderShopBean;

public class OrderShopViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvShopName;

    public OrderShopViewHolder(View itemView) {
        super(itemView);
        tvShopName = itemView.findViewById(R.id.tv_shop_name);
    }

    public void update(OrderShopBean orderGoodsBean){
        tvShopName.setText(orderGoodsBean.name);
    }
}
