package com.zalmedor.shoppingcart.cartbean;

/**
 * Base of every cart row: its checked state, its row type ({@link #TYPE_GROUP} or
 * {@link #TYPE_CHILD}) and an id.
 */
public class CartItemBean implements ICartItem {
	private boolean isChecked;
	private int itemType;
	private long itemId;

	@Override
	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void setChecked(boolean isCheck) {
		this.isChecked = isCheck;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	@Override
	public void setItemType(int type) {
		this.itemType = type;
	}

	@Override
	public long getItemId() {
		return itemId;
	}

	@Override
	public void setItemId(long id) {
		this.itemId = id;
	}
}
