/*
 * Pairs a name with the list of OrderListGoodsBean entries grouped under it, as a simple holder
 * with public fields and accessors.
 */
package com.zalmedor.entity;

import com.zalmedor.orderlist.orderlistbean.OrderListGoodsBean;

import java.util.List;

/**
 * 描述:订单中的商品列表
 */
public class OrderShopBean {
    public String name;
    public List<OrderListGoodsBean> orderListGoodsBeans;

    public OrderShopBean(){}

    public OrderShopBean(String name, List<OrderListGoodsBean> orderListGoodsBeans) {
        this.name = name;
        this.orderListGoodsBeans = orderListGoodsBeans;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * holder. The accessor is named goods while the field is orderListGoodsBeans.
     */
    public List<OrderListGoodsBean> getGoods() {
        return orderListGoodsBeans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoods(List<OrderListGoodsBean> orderListGoodsBeans) {
        this.orderListGoodsBeans = orderListGoodsBeans;
    }
}
