package com.zalmedor.shoppingcart.listener;

import com.zalmedor.shoppingcart.cartbean.ICartItem;

import java.util.List;

/**
 * Both callbacks pass the whole list, so a handler can recompute every checkbox in one store.
 */
public interface OnItemChangeListener {
	/***
	 * 子选项被点击的时候回调
	 * @param storeId 店铺ID
	 * @param result 被点击之后的结果
	 */
	void childCheckChange(List<ICartItem> cartItemList, int storeId,boolean result);

	/***
	 * Group选项被点击的时候回调
	 * @param storeId 店铺ID
	 * @param result 被点击之后的结果
	 */
	void groupCheckChange(List<ICartItem> cartItemList, int storeId,boolean result);


}
