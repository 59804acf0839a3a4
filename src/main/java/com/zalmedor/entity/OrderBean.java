/*
 * Models an order list in three levels. The wrapper holds items, each ItemsBean is one order with
 * its store and total, and each nested OrderDetailsListBean is one item line inside that order. It
 * carries a smaller subset of the fields in MainOrderDetailBean, with no address, logistics data
 * or timestamps. It therefore summarises an order but does not hold its full detail.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:订单列表
 */
public class OrderBean {
    /**
     * Null until setItems runs; nothing here supplies an empty default.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        /**
         * The order status as a raw int; it reads 0 when unset, and no constants for it are
         * defined here.
         */
        private int status;
        private int storeId;
        private String storeName;
        /**
         * The total is text and is not derived here from the lines' prices and num.
         */
        private String totalPay;
        /**
         * The nested list of lines is also null until set, so each order needs its own null check.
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

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public List<OrderDetailsListBean> getOrderDetailsList() {
            return orderDetailsList;
        }

        public void setOrderDetailsList(List<OrderDetailsListBean> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
        }

        /**
         * One line of an order: a reduced form of MainOrderDetailBean.OrderDetailsListBean without
         * the item id, line status, timestamps, refund type or refund message.
         */
        public static class OrderDetailsListBean {
            private String subOrderId;
            private String itemTitle;
            private String images;
            private String checkParams;
            private String prices;
            /**
             * The quantity of this line; 0 when unset.
             */
            private int num;
            /**
             * The accessors isIsRefund and setIsRefund expose this field as the property isRefund.
             * isRefund and refundStatus are separate fields, and nothing keeps them consistent.
             */
            private boolean isRefund;
            private int refundStatus;

            public String getSubOrderId() {
                return subOrderId;
            }

            public void setSubOrderId(String subOrderId) {
                this.subOrderId = subOrderId;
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
        }
    }
}
