/*
 * Wraps a list of goods entries, each holding the item id, title, images, prices, store id and
 * name, and a user id, with no logic beyond accessors.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:收藏/足迹中的商品列表
 */
public class UserGoodsBean {
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested, so entries can be built without an outer UserGoodsBean.
     */
    public static class ItemsBean {
        /**
         * itemId is a String while storeId and userId are ints, so a missing numeric id reads as 0
         * rather than null.
         */
        private String itemId;
        private String title;
        private String images;
        /**
         * Prices are text, so totals or sorting by price need parsing first.
         */
        private String prices;
        private int storeId;
        private String storeName;
        private int userId;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
