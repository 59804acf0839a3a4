package com.zalmedor.shoppingcart.cartbean;

/**
 * Store header row of the cart; the goods rows that follow it carry the same store id.
 */
public class ShopBean extends GroupItemBean {
	/**
	 * 店铺名称
	 */
	private String shop_name;
	/**
	 * 店铺id
	 */
	private int shop_id;

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public int getShop_id() {
		return shop_id;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
}
