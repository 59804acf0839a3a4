/*
 * Recycler row for one ordered goods item. The constructor looks up its five child views once, and
 * update fills them from an OrderListGoodsBean each time the row is bound.
 */
package com.zalmedor.modules.goods.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.R;
import com.zalmedor.orderlist.orderlistbean.OrderListGoodsBean;
import com.zalmedor.utils.GlideImageLoadUtils;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvGoodsName;
    private final TextView tvParameter;
    private final TextView tvPrice;
    private final TextView tvNum;
    private final ImageView ivGoods;

    public OrderGoodsViewHolder(View itemView) {
        super(itemView);

        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvParameter = itemView.findViewById(R.id.tv_parameter);

        // The price label is bound to the tv_true_price id, not a plain price id.
        tvPrice = itemView.findViewById(R.id.tv_true_price);
        tvNum = itemView.findViewById(R.id.tv_num);
        ivGoods = itemView.findViewById(R.id.iv_goods);
    }

    /**
     * Call this on every bind because the holder is reused across rows; it overwrites all five
     * views, so no values from an earlier row stay on screen.
     */
    public void update(Context context ,OrderListGoodsBean orderGoodsBean){
        tvGoodsName.setText(orderGoodsBean.getGoods_name());
        tvParameter.setText(orderGoodsBean.getGoods_parameter());

        // The currency sign and the x prefix turn the numbers into text; for example, price 12.5
        // and amount 3 show as ￥12.5 and x3.
        tvPrice.setText("￥" + orderGoodsBean.getGoods_price() + "");
        tvNum.setText("x" + orderGoodsBean.getGoods_amount() + "");

        // The context is used only for this image load; 10 is passed as the rounding argument for
        // the corners.
        GlideImageLoadUtils.loadRoundImage(context,orderGoodsBean.getImage(),10,ivGoods);
    }
}
