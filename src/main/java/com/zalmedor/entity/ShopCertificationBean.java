/*
 * Collects a store's certification details, from store profile and company data to document images
 * and map coordinates, as plain strings with getters and setters and no validation. Because every
 * field is a String, coordinates and the image list are kept exactly as given, and turning them
 * into numbers or a list is left to whoever reads them.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺认证信息
 */
public class ShopCertificationBean {
    /**
     * The first five fields repeat ShopBean's String fields of the same names, so those values
     * copy across field for field.
     */
    private String storeName;
    private String storePhone;
    private String logo;
    private String storeAddr;
    private String remark;
    private String masterName;
    private String contactInformation;
    private String companyName;
    /**
     * Stored as text with no format or length check.
     */
    private String socialCode;
    /**
     * 证件图片, JSON 数组字符串
     */
    private String sources;
    /**
     * 纬度
     */
    private String dimension;
    /**
     * Pairs with dimension; as strings, a blank or malformed coordinate is accepted here and only
     * fails once something parses it.
     */
    private String longitude;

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

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
