/*
 * Plain data holder for one goods row in the order list, with getters and setters only. It
 * inherits groupId, row type and id from ChildItemBean and adds store fields of its own, and
 * nothing here keeps storeId equal to groupId. The price stays a String while the amount is an
 * int, so any total needs the price parsed first.
 */
package com.zalmedor.orderlist.orderlistbean;

/**
 * 订单中的商品行. Price is kept as the text received (e.g. "12.50").
 */
public class OrderListGoodsBean extends ChildItemBean {
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品属性
     */
    private String goods_parameter;
    /**
     * 商品价格
     */
    private String goods_price;
    /**
     * 商品购买的数量
     */
    private int goods_amount;
    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 图片地址
     */
    private String image;
    /**
     * 选择参数的下标
     */
    private String checkParamsIndex;
    /**
     * The store of this goods row, set separately from the inherited groupId.
     */
    private int storeId;
    private String storeName;
    /**
     * 配送方式
     */
    private int distribution;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_parameter() {
        return goods_parameter;
    }

    public void setGoods_parameter(String goods_parameter) {
        this.goods_parameter = goods_parameter;
    }

    /**
     * Returned as received with no parsing, so a malformed value only fails where a caller
     * converts it.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Kept as a String, not an int, so callers must parse it before using it as an index.
     */
    public String getCheckParamsIndex() {
        return checkParamsIndex;
    }

    public void setCheckParamsIndex(String checkParamsIndex) {
        this.checkParamsIndex = checkParamsIndex;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }
}
