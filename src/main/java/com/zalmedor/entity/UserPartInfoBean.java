/*
 * Holds a user's summary figures: the last login time as a string, plus int counts of collections,
 * follows, footprints, orders in several states and cart items. Each count is a plain field with a
 * getter and setter and stays 0 until set, so a 0 cannot be told apart from a value that was never
 * filled in.
 */
package com.zalmedor.entity;

/**
 * 描述:用户个人相关信息
 */
public class UserPartInfoBean {

    /**
     * Kept as the raw string it was given; no date parsing or format check happens here.
     */
    private String lastLoginTime;
    private int collectionCount;
    private int followCount;
    private int footCount;
    /**
     * The order counts are independent fields, one per state name, and nothing here keeps them
     * consistent with each other or with any total.
     */
    private int noPayOrderCount;
    private int deliveredOrderCount;
    private int receivedOrderCount;
    private int endOrderCount;
    private int afterOrderCount;
    private int cartCount;

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFootCount() {
        return footCount;
    }

    public void setFootCount(int footCount) {
        this.footCount = footCount;
    }

    public int getNoPayOrderCount() {
        return noPayOrderCount;
    }

    public void setNoPayOrderCount(int noPayOrderCount) {
        this.noPayOrderCount = noPayOrderCount;
    }

    public int getDeliveredOrderCount() {
        return deliveredOrderCount;
    }

    public void setDeliveredOrderCount(int deliveredOrderCount) {
        this.deliveredOrderCount = deliveredOrderCount;
    }

    public int getReceivedOrderCount() {
        return receivedOrderCount;
    }

    public void setReceivedOrderCount(int receivedOrderCount) {
        this.receivedOrderCount = receivedOrderCount;
    }

    public int getEndOrderCount() {
        return endOrderCount;
    }

    public void setEndOrderCount(int endOrderCount) {
        this.endOrderCount = endOrderCount;
    }

    public int getAfterOrderCount() {
        return afterOrderCount;
    }

    public void setAfterOrderCount(int afterOrderCount) {
        this.afterOrderCount = afterOrderCount;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
}
