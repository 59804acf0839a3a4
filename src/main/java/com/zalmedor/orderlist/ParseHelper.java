/*
 * Static lookups over the adapter's flat list. They rely on the rule that each group entry is
 * followed by its own children up to the next group. Each method scans outward from a position and
 * stops at group entries.
 */
package com.zalmedor.orderlist;

import com.zalmedor.orderlist.orderlistbean.IChildItem;
import com.zalmedor.orderlist.orderlistbean.IGroupItem;
import com.zalmedor.orderlist.orderlistbean.IOrderListItem;

import java.util.ArrayList;
import java.util.List;

public class ParseHelper {

    /**
     * 根据子元素的位置得到组元素的javabean对象
     */
    public static IGroupItem<IChildItem> getGroupBean(List<IOrderListItem> datas, int position) {
        //向上找寻父类bean
        for (int i = position; i >= 0; i--) {
            IOrderListItem bean = datas.get(i);
            if (bean.getItemType() == IOrderListItem.TYPE_GROUP) {
                return (IGroupItem<IChildItem>) datas.get(i);
            }
        }
        return null;
    }

    /**
     * 得到这组所有子元素
     */
    public static List<IOrderListItem> getChildList(List<IOrderListItem> datas, int position) {
        List<IOrderListItem> childList = new ArrayList<>();
        //从position向下找
        for (int i = position; i < datas.size(); i++) {
            if (datas.get(i).getItemType() == IOrderListItem.TYPE_GROUP) {
                break;
            }
            if (datas.get(i).getItemType() == IOrderListItem.TYPE_CHILD) {
                childList.add(datas.get(i));
            }
        }
        //从position向上找
        for (int i = position - 1; i >= 0; i--) {
            if (datas.get(i).getItemType() == IOrderListItem.TYPE_GROUP) {
                break;
            }
            if (datas.get(i).getItemType() == IOrderListItem.TYPE_CHILD) {
                childList.add(datas.get(i));
            }
        }
        return childList;
    }

    /**
     * 得到组布局位置
     */
    public static int getGroupPosition(List<IOrderListItem> datas, int position) {
        // Returns 0 when no group is found at or above position, the same value as a group at
        // index 0.
        int groupPosition = 0;
        for (int i = position; i >= 0; i--) {
            if (datas.get(i).getItemType() == IOrderListItem.TYPE_GROUP) {
                groupPosition = i;
                break;
            }
        }
        return groupPosition;
    }
}
