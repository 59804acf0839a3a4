/*
 * Plain holder of one store's profile with no logic; the text fields stay null and the int fields
 * read 0 until set.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺信息
 */
public class ShopBean {
    /**
     * The store id is an int here but a String in SaveUserShopBean, so moving it between the two
     * needs a conversion.
     */
    private int id;
    /**
     * storeName, storePhone, logo, storeAddr and remark match ShopCertificationBean's fields of
     * the same names and types.
     */
    private String storeName;
    private String storePhone;
    private String logo;
    private String storeAddr;
    private String remark;
    /**
     * 店铺认证状态
     */
    private int states;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public void setStoreAddr(String storeAddr) {
        this.storeAddr = storeAddr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
