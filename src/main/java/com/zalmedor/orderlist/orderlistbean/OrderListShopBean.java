/*
 * Holds only the store name of a store header row, and everything else is inherited from
 * GroupItemBean.
 */
package com.zalmedor.orderlist.orderlistbean;

/**
 * 订单中的店铺行
 */
public class OrderListShopBean extends GroupItemBean {
    /**
     * 店铺名称
     */
    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
