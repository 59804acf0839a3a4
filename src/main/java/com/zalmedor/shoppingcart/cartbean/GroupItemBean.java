/*
 * Group entry of the cart list that keeps its child entries as a ChildItemBean list, fixing
 * IGroupItem's CHILD type to ChildItemBean.
 */
package com.zalmedor.shoppingcart.cartbean;

import java.util.List;

public class GroupItemBean extends CartItemBean implements IGroupItem<ChildItemBean> {
	private List<ChildItemBean> childs;

	@Override
	public List<ChildItemBean> getChilds() {
		// Returns the stored list itself, null until setChilds is called.
		return childs;
	}

	@Override
	public void setChilds(List<ChildItemBean> childs) {
		this.childs = childs;
	}
}
