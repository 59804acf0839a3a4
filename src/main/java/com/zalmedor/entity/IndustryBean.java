/*
 * Wraps a list of industry entries, each with a main string and a detail string. Only the entries
 * implement Parcelable, so a single entry can be written to an Android Parcel, but the wrapper
 * does not implement it.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:行业列表
 */
public class IndustryBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Parcelable {
        private String main;
        private String detail;

        public ItemsBean() {
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them. Changing only one of
         * the two orders would swap main and detail on the receiving side.
         */
        protected ItemsBean(Parcel in) {
            main = in.readString();
            detail = in.readString();
        }

        public String getMain() {
            return main;
        }

        public void setMain(String main) {
            this.main = main;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(main);
            dest.writeString(detail);
        }

        @Override
        public int describeContents() {
            // 0 means the content holds no file descriptors, which fits two plain strings.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild entries from a Parcel, and
         * newArray supplies typed arrays when entries are unparcelled as arrays.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
