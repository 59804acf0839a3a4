/*
 * Records one followed store as plain data: the store's id, name and logo, plus the id of the user
 * who follows it.
 */
package com.zalmedor.entity;

/**
 * 描述:关注的店铺
 */
public class FollowShopBean {
    /**
     * Both ids are int, so an id that was never set reads as 0. This storeId has the same int type
     * as storeId in the other beans here.
     */
    private int storeId;
    private String storeName;
    private String storeLogo;
    private int userId;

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

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
