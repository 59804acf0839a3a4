/*
 * Carries a single store id, held as a String unlike the int storeId in UserInfoBean.
 */
package com.zalmedor.entity;

/**
 * 描述:开店(保存店铺信息)结果
 */
public class SaveUserShopBean {
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
