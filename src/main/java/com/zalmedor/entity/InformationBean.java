/*
 * Wraps a list of information articles. Each ItemsBean stores the title, image text, author,
 * publish time and HTML body as strings. Each entry can be written to an Android Parcel and read
 * back through CREATOR and the protected Parcel constructor.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:资讯列表
 */
public class InformationBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Parcelable {
        private String title;
        private String images;
        private String author;
        private String publishTime;
        /**
         * The article body is HTML markup held in a plain string; nothing here sanitizes or
         * renders it.
         */
        private String htmlContent;

        public ItemsBean() {
        }

        /**
         * Must read the five strings in exactly the order writeToParcel writes them: title,
         * images, author, publishTime, htmlContent. A new field must be added at the same position
         * in both methods, or every later field is shifted.
         */
        protected ItemsBean(Parcel in) {
            title = in.readString();
            images = in.readString();
            author = in.readString();
            publishTime = in.readString();
            htmlContent = in.readString();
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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getHtmlContent() {
            return htmlContent;
        }

        public void setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel.writeString accepts null and readString returns it, so an unset field comes
            // back as null after the round trip.
            dest.writeString(title);
            dest.writeString(images);
            dest.writeString(author);
            dest.writeString(publishTime);
            dest.writeString(htmlContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Public static CREATOR is the hook Android uses to rebuild an ItemsBean from a Parcel
         * through the protected constructor.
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
