/*
 * Holds the detail of one main order: its id, status, payment and postage amounts, closing time
 * and logistics data. It also holds the recipient's name, phone and address split into parts, the
 * selling store, and a list of sub-orders. Each OrderDetailsListBean describes one purchased item
 * line with its own status, timestamps and refund fields. The order status and a line's status are
 * therefore stored separately, and nothing here keeps them in step. Money and time values are
 * strings; counts, statuses and types are ints that read 0 when unset.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:订单详情(主订单及其子订单)
 */
public class MainOrderDetailBean {
    private String id;
    /**
     * The order-level status as a raw int; this class defines no constants for it and does not
     * check its range.
     */
    private int status;
    /**
     * The total paid, as text; it is not recomputed here from the sub-order prices or postFee.
     */
    private String totalPay;
    private String postFee;
    /**
     * The postage type as a raw int, held independently of postFee; nothing links the two.
     */
    private int postType;
    private String closeTime;
    /**
     * The logistics name and code are plain text and stay null until set.
     */
    private String logisticsName;
    private String logisticsCode;
    private String name;
    private String phone;
    /**
     * The address is stored in four parts (state, city, district and street address), so showing a
     * full address means joining the parts.
     */
    private String state;
    private String city;
    private String district;
    private String address;
    private int storeId;
    private String storeName;
    private String storePhone;
    /**
     * Null until setOrderDetailsList runs; each element is one sub-order line.
     */
    private List<OrderDetailsListBean> orderDetailsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public List<OrderDetailsListBean> getOrderDetailsList() {
        return orderDetailsList;
    }

    public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
        this.orderDetailsList = orderDetailsList;
    }

    /**
     * One item line of the order with its own sub-order id, so a single main order can hold
     * several lines that are tracked separately.
     */
    public static class OrderDetailsListBean {
        private String subOrderId;
        private String itemId;
        private String itemTitle;
        private String images;
        /**
         * The chosen specification values held as one string, kept exactly as set.
         */
        private String checkParams;
        /**
         * The price is text; multiplying it by num requires an explicit parse first.
         */
        private String prices;
        /**
         * The quantity of this line; 0 when never set.
         */
        private int num;
        /**
         * The line-level status, stored apart from the main order's status field.
         */
        private int status;
        /**
         * The create, payment and consign times are text; a step that has not happened yet stays
         * null unless a value is set.
         */
        private String createTime;
        private String paymentTime;
        private String consignTime;
        /**
         * The accessors isIsRefund and setIsRefund map to the bean property isRefund, which
         * matches the field name.
         */
        private boolean isRefund;
        /**
         * The refund status and type are raw ints with no constants here. Both read 0 when unset,
         * so 0 cannot be told apart from a missing value.
         */
        private int refundStatus;
        private int refundType;
        /**
         * Free text that goes with a refund; null when not set.
         */
        private String refundMessage;

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCheckParams() {
            return checkParams;
        }

        public void setCheckParams(String checkParams) {
            this.checkParams = checkParams;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getConsignTime() {
            return consignTime;
        }

        public void setConsignTime(String consignTime) {
            this.consignTime = consignTime;
        }

        public boolean isIsRefund() {
            return isRefund;
        }

        public void setIsRefund(boolean isRefund) {
            this.isRefund = isRefund;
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
    }
}
