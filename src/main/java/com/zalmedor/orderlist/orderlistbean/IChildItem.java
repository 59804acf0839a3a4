/*
 * A child entry that records the id of its group.
 */
package com.zalmedor.orderlist.orderlistbean;

/**
 * 子条目接口
 */
public interface IChildItem {
    int getGroupId();
    void setGroupId(int groupId);
}
