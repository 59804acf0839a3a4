/*
 * Holds a list of saved drafts. Each ItemsBean keeps the editable parts of a post (type, title,
 * body, media and label) under a string id. Unlike the list holder, ItemsBean is Parcelable, so
 * one draft can be handed to another screen. Its Parcel constructor reads the eight fields in the
 * same order writeToParcel writes them.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 描述:草稿箱列表
 */
public class DraftsBean {
    /**
     * getItems returns this list itself, so a caller that edits it changes the bean.
     */
    private ArrayList<ItemsBean> items;

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * atypeId: 1 动态, 2 视频, 3 文章, 4 商务话题, 5 职场话题. img/cover/video 为 JSON 数组字符串
     */
    public static class ItemsBean implements Parcelable {
        private String id;
        private int atypeId;
        private String title;
        private String context;
        private String img;
        private String cover;
        private String video;
        private String label;

        public ItemsBean() {
        }

        /**
         * Reads id, atypeId, then six strings from title to label. A new field needs the same slot
         * in writeToParcel, or every later string is read into the wrong field.
         */
        protected ItemsBean(Parcel in) {
            id = in.readString();
            atypeId = in.readInt();
            title = in.readString();
            context = in.readString();
            img = in.readString();
            cover = in.readString();
            video = in.readString();
            label = in.readString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAtypeId() {
            return atypeId;
        }

        /**
         * Any int is accepted; the five types are not checked here.
         */
        public void setAtypeId(int atypeId) {
            this.atypeId = atypeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the Parcel layout the constructor reads back.
            dest.writeString(id);
            dest.writeInt(atypeId);
            dest.writeString(title);
            dest.writeString(context);
            dest.writeString(img);
            dest.writeString(cover);
            dest.writeString(video);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, hence 0.
            return 0;
        }

        /**
         * Android looks up this static field by name to recreate drafts from a Parcel; newArray
         * only allocates an array of nulls.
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
