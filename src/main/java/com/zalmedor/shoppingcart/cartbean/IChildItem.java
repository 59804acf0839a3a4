/*
 * Child entry contract that adds the int id of the owning group.
 */
package com.zalmedor.shoppingcart.cartbean;

public interface IChildItem extends ICartItem {
	int getGroupId();

	void setGroupId(int groupId);
}
