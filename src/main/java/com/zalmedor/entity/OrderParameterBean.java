/*
 * Holds the parameters for submitting an order as one Parcelable object that can pass between
 * Android components: order, post, payment and source types, buyer, store, item, price, address,
 * cart and delivery values. writeToParcel flattens the fields into a Parcel in a fixed sequence,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same sequence. Each
 * field has a plain getter and setter. An instance built with the no-argument constructor starts
 * with zero ints and null strings.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述:提交订单参数
 */
public class OrderParameterBean implements Parcelable {
    /**
     * The Android framework calls this creator to rebuild instances from a Parcel. It delegates to
     * the protected Parcel constructor, so it only works while that constructor stays in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<OrderParameterBean> CREATOR = new Parcelable.Creator<OrderParameterBean>() {
        @Override
        public OrderParameterBean createFromParcel(Parcel in) {
            return new OrderParameterBean(in);
        }

        @Override
        public OrderParameterBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, as the Parcelable
            // contract expects for typed array unmarshalling.
            return new OrderParameterBean[size];
        }
    };

    /**
     * Types, ids and the address are ints and default to 0 when unset. Quantities, prices and
     * totals are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private int orderType;
    private int postType;
    private String buyerNick;
    private int paymentType;
    private int storeId;
    private String storeName;
    private String userId;
    private int sourceType;
    private String checkParams;
    private String checkParamsIndex;
    private String images;
    private String itemId;
    private String num;
    private String prices;
    private String itemTitle;
    private String totalPay;
    private int addressId;
    private String cartsId;
    private int distribution;

    private String params;
    private String storePhone;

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

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Parcelable.Creator<OrderParameterBean> getCREATOR() {
        return CREATOR;
    }

    public String getCartsId() {
        return cartsId;
    }

    public void setCartsId(String cartsId) {
        this.cartsId = cartsId;
    }

    /**
     * Leaves every int at 0 and every string null until the setters fill them.
     */
    public OrderParameterBean() {
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel stores no field
     * names. postType comes first as an int, then buyerNick as a string, and so on to orderType
     * last. Adding, removing or reordering a field here without the same change there shifts every
     * later read, for example reading a string where an int was written.
     */
    protected OrderParameterBean(Parcel in) {
        postType = in.readInt();
        buyerNick = in.readString();
        paymentType = in.readInt();
        storeId = in.readInt();
        storeName = in.readString();
        userId = in.readString();
        sourceType = in.readInt();
        checkParams = in.readString();
        checkParamsIndex = in.readString();
        images = in.readString();
        itemId = in.readString();
        num = in.readString();
        prices = in.readString();
        itemTitle = in.readString();
        totalPay = in.readString();
        addressId = in.readInt();
        cartsId = in.readString();
        distribution = in.readInt();
        params = in.readString();
        storePhone = in.readString();
        // orderType is read last although it is the first declared field, matching its last
        // position in writeToParcel.
        orderType = in.readInt();
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getBuyerNick() {
        return buyerNick;
    }

    public void setBuyerNick(String buyerNick) {
        this.buyerNick = buyerNick;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getCheckParams() {
        return checkParams;
    }

    public void setCheckParams(String checkParams) {
        this.checkParams = checkParams;
    }

    public String getCheckParamsIndex() {
        return checkParamsIndex;
    }

    public void setCheckParamsIndex(String checkParamsIndex) {
        this.checkParamsIndex = checkParamsIndex;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes postType first, and the whole sequence must match the Parcel constructor. The
        // flags argument is not consulted.
        dest.writeInt(postType);
        dest.writeString(buyerNick);
        dest.writeInt(paymentType);
        dest.writeInt(storeId);
        dest.writeString(storeName);
        dest.writeString(userId);
        dest.writeInt(sourceType);
        dest.writeString(checkParams);
        dest.writeString(checkParamsIndex);
        dest.writeString(images);
        dest.writeString(itemId);
        dest.writeString(num);
        dest.writeString(prices);
        dest.writeString(itemTitle);
        dest.writeString(totalPay);
        dest.writeInt(addressId);
        dest.writeString(cartsId);
        dest.writeInt(distribution);
        dest.writeString(params);
        dest.writeString(storePhone);
        // orderType is written last, mirrored by the constructor's final readInt.
        dest.writeInt(orderType);
    }

    @Override
    public String toString() {
        // Lists most fields for debugging. orderType and storePhone are left out, and itemId is
        // printed without quotes even though it is a string.
        return "OrderParameterBean{" +
                "postType=" + postType +
                ", buyerNick='" + buyerNick + '\'' +
                ", paymentType=" + paymentType +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", userId='" + userId + '\'' +
                ", sourceType=" + sourceType +
                ", checkParams='" + checkParams + '\'' +
                ", checkParamsIndex='" + checkParamsIndex + '\'' +
                ", images='" + images + '\'' +
                ", itemId=" + itemId +
                ", num='" + num + '\'' +
                ", prices='" + prices + '\'' +
                ", itemTitle='" + itemTitle + '\'' +
                ", cartsId='" + cartsId + '\'' +
                ", addressId=" + addressId +
                ", distribution=" + distribution +
                ", params='" + params + '\'' +
                ", totalPay='" + totalPay + '\'' +
                '}';
    }
}
