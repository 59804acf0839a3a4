/*
 * Common contract for list entries: a view type and an id.
 */
package com.zalmedor.orderlist.orderlistbean;

public interface IOrderListItem {
    /**
     * The adapter uses these values directly as RecyclerView view types.
     */
    int TYPE_GROUP = 1; // 父类清单
    int TYPE_CHILD = 2; // 子类清单

    void setItemType(int type);

    int getItemType();

    void setItemId(long itemId);

    long getItemId();
}
