/*
 * Wraps a list of innovation program news items. Each ItemsBean carries the title, author,
 * creation time, image, news text and contact phone as strings. It implements Parcelable, so one
 * item can be flattened into an Android Parcel and rebuilt through CREATOR.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:创新项目资讯列表
 */
public class InnovationProgramNewsListBean {
    /**
     * Stays null until setItems is called.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Parcelable {
        private String title;
        private String author;
        /**
         * The creation time is kept as text; no date parsing or time zone handling is done here.
         */
        private String createTime;
        private String image;
        private String newsText;
        private String contactPhone;

        public ItemsBean() {
        }

        /**
         * Reads six strings in the same order as writeToParcel: title, author, createTime, image,
         * newsText, contactPhone. A Parcel carries no field names, so a mismatch silently puts
         * values into the wrong fields.
         */
        protected ItemsBean(Parcel in) {
            title = in.readString();
            author = in.readString();
            createTime = in.readString();
            image = in.readString();
            newsText = in.readString();
            contactPhone = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNewsText() {
            return newsText;
        }

        public void setNewsText(String newsText) {
            this.newsText = newsText;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every field, including nulls, so a default-constructed item still round-trips
            // with all of its fields null.
            dest.writeString(title);
            dest.writeString(author);
            dest.writeString(createTime);
            dest.writeString(image);
            dest.writeString(newsText);
            dest.writeString(contactPhone);
        }

        @Override
        public int describeContents() {
            // No file descriptors are stored, so no special content flags are reported.
            return 0;
        }

        /**
         * Required public static CREATOR; newArray lets Android build an ItemsBean array of the
         * requested size when it unparcels arrays.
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
