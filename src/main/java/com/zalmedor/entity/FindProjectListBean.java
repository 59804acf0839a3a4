/*
 * Wraps a list of project-search entries. Each ItemsBean holds one entry's numeric id, title,
 * image, region, financing type and fund proportion as plain values, with no checks or conversion.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:找项目列表
 */
public class FindProjectListBean {
    /**
     * Stays null until setItems assigns it; the getter hands out the same list object, so edits
     * made through it show up here.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * An int id, unlike the String id in GoodsListBean, so code that compares ids across these
         * types must convert one side; it reads 0 when unset.
         */
        private int id;
        private String title;
        private String mainImage;
        private String belongRegion;
        private String financingType;
        /**
         * A proportion held as text; it is stored as given and never parsed here.
         */
        private String proportionFund;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public String getBelongRegion() {
            return belongRegion;
        }

        public void setBelongRegion(String belongRegion) {
            this.belongRegion = belongRegion;
        }

        public String getFinancingType() {
            return financingType;
        }

        public void setFinancingType(String financingType) {
            this.financingType = financingType;
        }

        public String getProportionFund() {
            return proportionFund;
        }

        public void setProportionFund(String proportionFund) {
            this.proportionFund = proportionFund;
        }
    }
}
