/*
 * Holds what a login returns: a user id and profile fields, the last login time, a token string, a
 * sign string and a store id, with no logic beyond accessors.
 */
package com.zalmedor.entity;

/**
 * 描述:登录结果
 */
public class UserLoginInfo {
    /**
     * The user id is an int, so an unset value reads as 0.
     */
    private int id;
    private String phone;
    private String name;
    private String nickName;
    private String image;
    /**
     * Kept as text; nothing here parses a time format.
     */
    private String lastLoginTime;
    /**
     * Stored as an opaque string; this class neither checks nor expires it.
     */
    private String token;
    /**
     * 腾讯云 IM 登录签名(UserSig)
     */
    private String sign;
    /**
     * An int, matching UserInfoBean's storeId.
     */
    private int storeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
