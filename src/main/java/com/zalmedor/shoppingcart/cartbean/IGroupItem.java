/*
 * Group entry contract exposing the list of its child entries.
 */
package com.zalmedor.shoppingcart.cartbean;

import java.util.List;

public interface IGroupItem<CHILD extends IChildItem> extends ICartItem {
	List<CHILD> getChilds();

	void setChilds(List<CHILD> childs);
}
