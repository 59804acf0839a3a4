package com.zalmedor.shoppingcart.cartbean;

/**
 * A child row (a goods row); groupId links it to its group row.
 */
public class ChildItemBean extends CartItemBean implements IChildItem {
	private int groupId;

	@Override
	public int getGroupId() {
		return groupId;
	}

	@Override
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
}
