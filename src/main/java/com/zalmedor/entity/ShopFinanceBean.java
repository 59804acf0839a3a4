/*
 * Carries four shop finance values as strings with plain accessors. Amounts and the ratio are not
 * parsed here, so callers must convert them before computing, and an unset value is null.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺财务信息
 */
public class ShopFinanceBean {

    private String payMoney;
    private String payOrder;
    private String shopCaller;
    private String itemRatio;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    public String getShopCaller() {
        return shopCaller;
    }

    public void setShopCaller(String shopCaller) {
        this.shopCaller = shopCaller;
    }

    public String getItemRatio() {
        return itemRatio;
    }

    public void setItemRatio(String itemRatio) {
        this.itemRatio = itemRatio;
    }
}
