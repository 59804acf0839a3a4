/*
 * Holds one product row of the cart. It extends ChildItemBean so it can be listed under a group
 * entry, and it keeps name, parameter text, unit price, quantity, ids, image and store details in
 * plain mutable fields. ChildViewHolder casts the item it was bound to into this type and writes
 * the new quantity through setGoods_amount on each add or reduce tap. It then hands the same
 * object to onNeedCalculate. No setter checks its argument; each stores the value exactly as
 * given.
 */
package com.zalmedor.shoppingcart.cartbean;

public class GoodsBean extends ChildItemBean {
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
    private double goods_price;
    /**
     * 商品购买的数量
     */
    private int goods_amount = 1;
    /**
     * 商品id
     */
    private String goods_id;

    private String image;//图片地址
    /**
     *全部的参数分组*/
    private String allParameters;
    /**
     *选择参数的下标
     * */
    private String checkParamsIndex;

    /**
     * Cart record id, kept apart from goods_id; both are plain strings and neither is parsed or
     * checked here.
     */
    private String cartId;

    /**
     * 配送方式
     */
    private int postType;
    /**
     * Store id as an int, unlike the String ids above, so it reads 0 until setStoreId is called.
     */
    private int storeId;//店铺id

    private int distribution;
    private String storePhone;
    private String storeName;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public String getAllParameters() {
        return allParameters;
    }

    public void setAllParameters(String allParameters) {
        this.allParameters = allParameters;
    }

    public String getCheckParamsIndex() {
        return checkParamsIndex;
    }

    public void setCheckParamsIndex(String checkParamsIndex) {
        this.checkParamsIndex = checkParamsIndex;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * goods_id is a String, so String.valueOf takes the Object overload; an unset id comes back as
     * the four-letter text "null" rather than a null reference.
     */
    public String getGoods_id() {
        return String.valueOf(goods_id);
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    /**
     * Accepts any int, including 0 or negatives; only ChildViewHolder's reduce branch stops the
     * count at 1, and only for taps on that button.
     */
    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public double getGoods_price() {
        return goods_price;
    }

    /**
     * Unit price only; no field holds a line total, so a total has to be built from this value and
     * goods_amount.
     */
    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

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

    @Override
    public String toString() {
        // The text starts with the label "GoodsListBean", not this class's name, so log searches
        // must use that label; goods_id is printed unquoted, unlike the other strings.
        return "GoodsListBean{" +
                "goods_name='" + goods_name + '\'' +
                ", goods_parameter='" + goods_parameter + '\'' +
                ", goods_price=" + goods_price +
                ", goods_amount=" + goods_amount +
                ", goods_id=" + goods_id +
                ", image='" + image + '\'' +
                ", allParameters='" + allParameters + '\'' +
                ", checkParamsIndex='" + checkParamsIndex + '\'' +
                ", postType=" + postType +
                ", storeId=" + storeId +
                ", distribution=" + distribution +
                ", storePhone='" + storePhone + '\'' +
                ", cartId='" + cartId + '\'' +
                ", storeName='" + storeName + '\'' +
                '}';
    }


}
