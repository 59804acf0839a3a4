/*
 * Wraps a list of order-detail rows; the rows are a static nested class, so they can be created
 * and filled without any RefundOrderBean instance.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:退款订单
 */
public class RefundOrderBean {
    /**
     * Null until setOrderDetails is called; the getter hands out the stored list itself, so
     * callers share and can modify it.
     */
    private List<OrderDetailsBean> orderDetails;

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Each row keeps its id, title, images, chosen parameters and prices as text, while num is an
     * int that reads 0 when unset.
     */
    public static class OrderDetailsBean {
        private String id;
        private String itemTitle;
        private String images;
        private String checkParams;
        private String prices;
        private int num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
