/*
 * Common contract for every cart list entry: a checked flag, a long id, and an item type of
 * TYPE_GROUP or TYPE_CHILD.
 */
package com.zalmedor.shoppingcart.cartbean;

public interface ICartItem {
	public static final int TYPE_GROUP = 1;
	public static final int TYPE_CHILD = 2;

	boolean isChecked();

	void setChecked(boolean isCheck);

	int getItemType();

	void setItemType(int type);

	long getItemId();

	void setItemId(long id);
}
