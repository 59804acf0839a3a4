/*
 * A group entry that holds its typed list of child beans.
 */
package com.zalmedor.orderlist.orderlistbean;

import java.util.List;

public class GroupItemBean extends OrderListItemBean implements IGroupItem<ChildItemBean> {
    /**
     * The list is stored and returned as given, with no copy.
     */
    private List<ChildItemBean> childs;

    public List<ChildItemBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildItemBean> childs) {
        this.childs = childs;
    }
}
