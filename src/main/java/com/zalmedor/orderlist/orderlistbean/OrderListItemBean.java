package com.zalmedor.orderlist.orderlistbean;

/**
 * Base of every order list row: its row type ({@link #TYPE_GROUP} or {@link #TYPE_CHILD}) and an
 * id.
 */
public class OrderListItemBean implements IOrderListItem {
    private int itemType;
    private long itemId;

    @Override
    public void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public long getItemId() {
        return itemId;
    }
}
