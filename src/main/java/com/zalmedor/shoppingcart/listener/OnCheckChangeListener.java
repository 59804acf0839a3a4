package com.zalmedor.shoppingcart.listener;

import com.zalmedor.shoppingcart.cartbean.ICartItem;

import java.util.List;

/**
 * onCalculateChanged reports one row. onCheckedChanged reports a select-all click, whose type
 * tells group from child.
 */
public interface OnCheckChangeListener {
	/**
	 * 购物车选择发生变化时的回调
	 * @param iCartItem 发生变化的购物车Item
	 */

	void onCalculateChanged(ICartItem iCartItem);

	/**
	 * 全选按钮被点击时的回调
	 * @param cartItemList 购物车ItemList
	 * @param result 选中结果
	 * @param storeId 店铺ID
	 * @param type 点击全选按钮的类型  {@link ICartItem#TYPE_CHILD} 或 {@link ICartItem#TYPE_GROUP}
	 */
	void onCheckedChanged(List<ICartItem> cartItemList, int storeId, boolean result, int type);
}
