/*
 * Gathers sub-order, goods, refund and store fields into one flat Serializable bean, so the whole
 * object can travel through standard Java serialization. Each field simply passes through its
 * getter and setter. With no serialVersionUID declared, the serial id is computed from the class
 * shape, so adding or removing a field changes it.
 */
package com.zalmedor.entity;

import java.io.Serializable;

/**
 * 描述:申请售后页面所需的子订单信息
 */
public class RefundInfoBean implements Serializable {
    /**
     * 子订单号
     */
    private String orderNumber;
    private String goodsName;
    private String imageUrl;
    private String parameter;
    /**
     * The price is text, so any sum or comparison needs parsing first.
     */
    private String goodsPrice;
    /**
     * num, status, refundStatus and refundType are ints, so a value missing from the source reads
     * as 0, indistinguishable from a real 0.
     */
    private int num;
    private int status;
    /**
     * Defaults to false; the boolean getter follows the JavaBeans is-prefix, isRefund.
     */
    private boolean refund;
    private int refundStatus;
    private int refundType;
    private String refundMessage;
    private String storeName;
    private String storePhone;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRefundMessage() {
        return refundMessage;
    }

    public void setRefundMessage(String refundMessage) {
        this.refundMessage = refundMessage;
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
}
