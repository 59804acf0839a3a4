/*
 * Holds a list of capital-search entries as plain data. The outer object only wraps the items
 * list, and each ItemsBean carries one entry's id, title, image, region, industry and fund text.
 * Nothing here validates or converts values; each field keeps whatever its setter was given.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:找资金列表
 */
public class FindCapitalListBean {
    /**
     * Null until setItems is called, and nothing substitutes an empty list, so readers must check
     * for null.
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
         * A primitive int, so an entry whose id was never set reads as 0 rather than null.
         */
        private int id;
        private String title;
        private String mainImage;
        private String belongRegion;
        private String investmentIndustry;
        /**
         * Kept as text, not a number, so any sum or comparison must parse it first.
         */
        private String investmentFund;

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

        public String getInvestmentIndustry() {
            return investmentIndustry;
        }

        public void setInvestmentIndustry(String investmentIndustry) {
            this.investmentIndustry = investmentIndustry;
        }

        public String getInvestmentFund() {
            return investmentFund;
        }

        public void setInvestmentFund(String investmentFund) {
            this.investmentFund = investmentFund;
        }
    }
}
