/*
 * Base holder for every order-list row; subclasses add their own views.
 */
package com.zalmedor.orderlist.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.orderlist.orderlistbean.IOrderListItem;

public class OrderListViewHolder extends RecyclerView.ViewHolder {
    public CheckBox mCheckBox;
    protected IOrderListItem mICartItem;

    public OrderListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only stores the entry; subclasses that fill views must override this, since the adapter
     * calls only this method when binding.
     */
    public void bindData(IOrderListItem iCartItem) {
        mICartItem = iCartItem;
    }
}
