/*
 * Carries the full detail of one goods item together with the store that sells it, as flat fields
 * with getters and setters. The JSON-array fields are returned exactly as stored, so a reader must
 * decode them before use; this class does no parsing.
 */
package com.zalmedor.entity;

/**
 * 描述:商品详情. images/attributes/parameters/description 为 JSON 数组字符串
 */
public class GoodsDetailBean {
    /**
     * The goods id is a String while storeId is an int, so the two kinds of id cannot be swapped
     * or compared directly.
     */
    private String id;
    private String title;
    /**
     * Price is kept as text, so its formatting is preserved, and any arithmetic needs an explicit
     * parse first.
     */
    private String price;
    private String images;
    private String cid;
    /**
     * Defaults to 0 when never set, like every int field in this class.
     */
    private int distribution;
    private String attributes;
    private String parameters;
    private String description;
    /**
     * Links this item to its selling store; the storeName, storeLogo and storePhone2 fields that
     * follow describe that same store.
     */
    private int storeId;
    private String storeName;
    private String storeLogo;
    private String storePhone2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getDistribution() {
        return distribution;
    }

    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStorePhone2() {
        return storePhone2;
    }

    public void setStorePhone2(String storePhone2) {
        this.storePhone2 = storePhone2;
    }
}
