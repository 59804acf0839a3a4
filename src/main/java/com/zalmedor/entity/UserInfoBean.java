/*
 * Holds a user's profile as a flat bean: identity and contact fields, area, industry, company,
 * position and description, plus store, certification, wallet, goods-count and payment-password
 * fields. Each int field reads 0 when unset, so for a status code a missing value looks the same
 * as a real 0, and each String field reads null. There is no logic; values pass through getters
 * and setters unchanged.
 */
package com.zalmedor.entity;

/**
 * 描述:用户详情
 */
public class UserInfoBean {
    private String name;
    /**
     * name and nickName are separate fields; neither falls back to the other here.
     */
    private String nickName;
    private String phone;
    private String image;
    /**
     * Coded as an int with no mapping defined here.
     */
    private int sex;
    private String area;
    private String industry;
    private String company;
    private String position;
    private String description;
    /**
     * Plain text, with no format checked here.
     */
    private String certificatSign;
    /**
     * An int here, as in UserLoginInfo, but a String in SaveUserShopBean, so copying between them
     * needs a conversion.
     */
    private int storeId;
    /**
     * 店铺状态, 2 或 7 为已开店
     */
    private int shopStatus;
    /**
     * An int code whose values are not defined in this class.
     */
    private int accreditStates;
    /**
     * The balance is text, so it displays exactly as received, but any arithmetic needs parsing
     * first.
     */
    private String walletBalance;
    /**
     * 在售商品数
     */
    private int countItem;
    /**
     * 1 = 已设置支付密码
     */
    private int payPass;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCertificatSign() {
        return certificatSign;
    }

    public void setCertificatSign(String certificatSign) {
        this.certificatSign = certificatSign;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getAccreditStates() {
        return accreditStates;
    }

    public void setAccreditStates(int accreditStates) {
        this.accreditStates = accreditStates;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getCountItem() {
        return countItem;
    }

    public void setCountItem(int countItem) {
        this.countItem = countItem;
    }

    public int getPayPass() {
        return payPass;
    }

    public void setPayPass(int payPass) {
        this.payPass = payPass;
    }
}
