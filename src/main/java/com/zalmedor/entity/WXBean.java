/*
 * Holds the openid from a WeChat authorization result behind one getter and setter.
 */
package com.zalmedor.entity;

/**
 * 描述:微信授权结果
 */
public class WXBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
