package com.zalmedor.orderlist.orderlistbean;

/**
 * 子条目: a goods row; groupId links it to its shop row.
 */
public class ChildItemBean extends OrderListItemBean implements IChildItem {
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
