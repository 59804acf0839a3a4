/*
 * A group entry that can also give and take its list of children.
 */
package com.zalmedor.orderlist.orderlistbean;

import java.util.List;

/**
 * 父条目接口
 */
public interface IGroupItem<CHILD extends IChildItem> extends IOrderListItem{
    List<CHILD> getChilds();
    void setChilds(List<CHILD> childs);
}
