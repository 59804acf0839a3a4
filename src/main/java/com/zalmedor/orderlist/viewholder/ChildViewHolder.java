package com.zalmedor.orderlist.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedor.R;

/**
 * Holder for one goods row in a group.
 */
public class ChildViewHolder extends OrderListViewHolder {
    public TextView tvGoodsName;
    public TextView tvParameter;
    public TextView tvPrice;
    public TextView tvNum;
    public ImageView ivGoods;

    /**
     * All views are looked up once here, so binding needs no further findViewById calls; the price
     * field maps to tv_true_price.
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvParameter = itemView.findViewById(R.id.tv_parameter);
        tvPrice = itemView.findViewById(R.id.tv_true_price);
        tvNum = itemView.findViewById(R.id.tv_num);
        ivGoods = itemView.findViewById(R.id.iv_goods);
    }

}
