/*
 * Wraps a list of goods summaries. Each ItemsBean keeps a goods id, title, price, image text and
 * owning store id, which is a subset of the fields in GoodsDetailBean.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:商品列表
 */
public class GoodsListBean {
    /**
     * Null until setItems runs, so callers can tell a missing list from an empty one.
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
        private String title;
        private String price;
        /**
         * Image data held as a single string; this class does not split it into separate images.
         */
        private String images;
        private int storeId;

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

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }
}
