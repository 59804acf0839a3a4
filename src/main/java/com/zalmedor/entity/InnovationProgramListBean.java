/*
 * Wraps a list of innovation program entries. Each ItemsBean holds a String id, a title, an image,
 * an investment region, an industry and a fund, an int applyLeague value, and the store's name and
 * phone. All values are stored as given, with no validation.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:创新项目列表
 */
public class InnovationProgramListBean {
    /**
     * Null until setItems is called; the getter returns the stored reference, not a copy.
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
         * A String id, unlike the int id in FindCapitalListBean, so ids from the two lists cannot
         * be compared directly.
         */
        private String id;
        private String title;
        private String mainImage;
        private String investmentRegion;
        private String investmentIndustry;
        /**
         * The fund amount is kept as text, so it must be parsed before any numeric use.
         */
        private String investmentFund;
        /**
         * An int that reads 0 if it was never set, so an unset value cannot be told apart from a
         * real 0.
         */
        private int applyLeague;
        private String storeName;
        /**
         * The phone is held as a String, so leading zeros and separators are kept.
         */
        private String storePhone;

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

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public String getInvestmentRegion() {
            return investmentRegion;
        }

        public void setInvestmentRegion(String investmentRegion) {
            this.investmentRegion = investmentRegion;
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

        public int getApplyLeague() {
            return applyLeague;
        }

        public void setApplyLeague(int applyLeague) {
            this.applyLeague = applyLeague;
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
}
