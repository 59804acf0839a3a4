/*
 * Holds a store's goods list whose ItemsBean entries are Parcelable, so a single item can be
 * handed between Android components. ItemsBean.writeToParcel writes its thirteen fields in
 * declaration order, and CREATOR rebuilds an item through the protected Parcel constructor, which
 * reads them back in the same order. The outer SellGoodsBean is not Parcelable, so only individual
 * items can be parcelled.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:店铺发布的商品列表
 */
public class SellGoodsBean {
    /**
     * Null until set; getItems returns the stored list itself, so callers share it.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static, so an item exists and parcels on its own without an enclosing SellGoodsBean.
     */
    public static class ItemsBean implements Parcelable {
        private String id;
        private String title;
        private String subTitle;
        /**
         * The price is kept as text and never parsed here.
         */
        private String price;
        private String images;
        private String cid;
        private String categoryName;
        private int saleable;
        private int distribution;
        private String description;
        /**
         * attributes, specification and parameters are opaque strings to this class; nothing here
         * parses them.
         */
        private String attributes;
        private String specification;
        private String parameters;

        /**
         * Leaves every String null and saleable and distribution at 0 until the setters fill them.
         */
        public ItemsBean() {
        }

        /**
         * Reads must mirror writeToParcel one for one: eleven readString calls and two readInt
         * calls in the eighth and ninth slots. If a field were added after price on the write side
         * only, images would receive that value and every later field would shift by one.
         */
        protected ItemsBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            subTitle = in.readString();
            price = in.readString();
            images = in.readString();
            cid = in.readString();
            categoryName = in.readString();
            saleable = in.readInt();
            distribution = in.readInt();
            description = in.readString();
            attributes = in.readString();
            specification = in.readString();
            parameters = in.readString();
        }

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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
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

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getSaleable() {
            return saleable;
        }

        public void setSaleable(int saleable) {
            this.saleable = saleable;
        }

        public int getDistribution() {
            return distribution;
        }

        public void setDistribution(int distribution) {
            this.distribution = distribution;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getParameters() {
            return parameters;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        /**
         * Null strings are written as null and come back as null from readString, so unset text
         * fields survive a round trip unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(subTitle);
            dest.writeString(price);
            dest.writeString(images);
            dest.writeString(cid);
            dest.writeString(categoryName);
            dest.writeInt(saleable);
            dest.writeInt(distribution);
            dest.writeString(description);
            dest.writeString(attributes);
            dest.writeString(specification);
            dest.writeString(parameters);
        }

        /**
         * Returns 0 because the item holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name when unparcelling, so it must
         * keep this name and signature.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Returns an array of nulls sized by the framework, which fills it with
                // createFromParcel results.
                return new ItemsBean[size];
            }
        };
    }
}
