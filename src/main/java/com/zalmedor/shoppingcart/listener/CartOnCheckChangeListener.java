package com.zalmedor.shoppingcart.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.shoppingcart.CartAdapter;
import com.zalmedor.shoppingcart.cartbean.ICartItem;

import java.util.List;

/**
 * Keeps store rows and their goods rows in step after a checkbox tap: checking a store row checks
 * all its goods, and a store row is checked exactly when all its goods are. It then redraws the
 * list and calls {@link #onCalculateChanged} with null (a selection change, not a change of one
 * item's content), which the user implements to recompute the totals.
 */
public abstract class CartOnCheckChangeListener implements OnCheckChangeListener {
	private final RecyclerView recyclerView;
	private final CartAdapter<?> adapter;

	public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter<?> adapter) {
		this.recyclerView = recyclerView;
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(List<ICartItem> cartItemList, int storeId, boolean result, int type) {
		if (cartItemList == null) {
			return;
		}
		if (type == ICartItem.TYPE_GROUP) {
			for (ICartItem item : cartItemList) {
				if (CartAdapter.getStoreId(item) == storeId) {
					item.setChecked(result);
				}
			}
		} else if (type == ICartItem.TYPE_CHILD) {
			boolean allChecked = true;
			ICartItem group = null;
			for (ICartItem item : cartItemList) {
				if (CartAdapter.getStoreId(item) != storeId) {
					continue;
				}
				if (item.getItemType() == ICartItem.TYPE_GROUP) {
					group = item;
				} else if (!item.isChecked()) {
					allChecked = false;
				}
			}
			if (group != null) {
				group.setChecked(allChecked);
			}
		}
		refresh();
		onCalculateChanged(null);
	}

	private void refresh() {
		// notifyDataSetChanged must not run while the list is laying out; post it in that case.
		if (recyclerView != null && recyclerView.isComputingLayout()) {
			recyclerView.post(adapter::notifyDataSetChanged);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
}
