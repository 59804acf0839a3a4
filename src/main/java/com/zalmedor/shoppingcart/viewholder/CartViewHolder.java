/*
 * Base RecyclerView holder for cart rows: it optionally looks up a checkbox by a passed id and
 * keeps the item last given to bindData for subclasses to use in click handling.
 */
package com.zalmedor.shoppingcart.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.shoppingcart.cartbean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
	protected ICartItem mICartItem;
	public CheckBox mCheckBox;

	public CartViewHolder(View itemView) {
		this(itemView, -1);
	}

	public CartViewHolder(View itemView, int chekbox_id) {
		super(itemView);
		// -1 means no checkbox id, which leaves mCheckBox null.
		if (chekbox_id != -1) {
			mCheckBox = (CheckBox) itemView.findViewById(chekbox_id);
		}

	}

	public void bindData(ICartItem cartItem) {
		mICartItem = cartItem;
	}
}
