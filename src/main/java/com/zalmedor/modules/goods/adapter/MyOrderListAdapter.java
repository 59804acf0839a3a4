/*
 * Binds an order list made of shop header rows and goods rows into the view holders of the
 * OrderListAdapter base class. The base class decides which rows are groups and which are
 * children, using the two layout methods and the two holder factories here. After the base class
 * binds a row, onBindViewHolder fills in shop names or goods details. The data is kept in the
 * inherited mDatas, which setData replaces.
 */
package com.zalmedor.modules.goods.adapter;

import android.content.Context;
import android.view.View;

import com.zalmedor.R;
import com.zalmedor.orderlist.OrderListAdapter;
import com.zalmedor.orderlist.orderlistbean.IOrderListItem;
import com.zalmedor.orderlist.orderlistbean.OrderListGoodsBean;
import com.zalmedor.orderlist.orderlistbean.OrderListShopBean;
import com.zalmedor.orderlist.viewholder.ChildViewHolder;
import com.zalmedor.orderlist.viewholder.GroupViewHolder;
import com.zalmedor.orderlist.viewholder.OrderListViewHolder;
import com.zalmedor.utils.GlideImageLoadUtils;

import java.util.List;

public class MyOrderListAdapter extends OrderListAdapter<OrderListViewHolder> {

    private Context context;

    public MyOrderListAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    /**
     * Accepts a raw List because mDatas holds IOrderListItem entries. The items must be
     * OrderListShopBean for group rows and OrderListGoodsBean for child rows, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    public void setData(List datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    protected OrderListViewHolder getGroupViewHolder(View itemView) {
        return new com.zalmedor.orderlist.viewholder.GroupViewHolder(itemView);
    }

    @Override
    protected OrderListViewHolder getChildViewHolder(View itemView) {
        return new ChildViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, int position) {
        // The base class binds the row first, and only then are the shop or goods fields written
        // on top.
        super.onBindViewHolder(holder, position);
        IOrderListItem iOrderListItem = mDatas.get(position);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder)holder;
            GlideImageLoadUtils.loadImage(context,((OrderListGoodsBean)iOrderListItem).getImage(), childViewHolder.ivGoods);
            childViewHolder.tvGoodsName.setText(((OrderListGoodsBean)iOrderListItem).getGoods_name());
            childViewHolder.tvParameter.setText(((OrderListGoodsBean)iOrderListItem).getGoods_parameter());
            childViewHolder.tvPrice.setText(((OrderListGoodsBean)iOrderListItem).getGoods_price());
            // The quantity gets an "x" prefix, so an amount of 3 is shown as "x3".
            childViewHolder.tvNum.setText("x" + ((OrderListGoodsBean)iOrderListItem).getGoods_amount());
        } else if (holder instanceof com.zalmedor.orderlist.viewholder.GroupViewHolder) {
            com.zalmedor.orderlist.viewholder.GroupViewHolder groupViewHolder = (com.zalmedor.orderlist.viewholder.GroupViewHolder)holder;
            groupViewHolder.textView.setText(((OrderListShopBean) iOrderListItem).getShop_name());
        }
    }

    /**
     * The layout id handed to the base class for goods (child) rows.
     */
    @Override
    protected int getChildItemLayout() {
        return R.layout.rv_order_goods_item;
    }

    /**
     * The layout id handed to the base class for shop (group) rows.
     */
    @Override
    protected int getGroupItemLayout() {
        return R.layout.rv_order_shop_item;
    }
}
