/*
 * Models a three-level category tree. ClassificationBean holds an id, a label and its second-level
 * children, and each SecondBean holds a label and its third-level children. Only the third level
 * is Parcelable, so a single leaf can be passed between components but a branch cannot. The tree
 * is walked top-down through getChildren at each level, and each list is returned as stored, so
 * callers must handle null wherever the data lacks a level.
 */
package com.zalmedor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述:服务/商品分类(service_category.json 等), 一级 -> 二级(SecondBean) -> 三级(ThirdClassificationBean)
 */
public class ClassificationBean {
    private int id;
    private String content;
    private List<SecondBean> children;

    public ClassificationBean() {
    }

    /**
     * Builds a top-level node directly and keeps the given children list itself rather than a
     * copy.
     */
    public ClassificationBean(int id, String content, List<SecondBean> children) {
        this.id = id;
        this.content = content;
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SecondBean> getChildren() {
        return children;
    }

    public void setChildren(List<SecondBean> children) {
        this.children = children;
    }

    /**
     * Second-level nodes carry no id, so they can only be told apart by content or position.
     */
    public static class SecondBean {
        private String content;
        private List<ThirdClassificationBean> children;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ThirdClassificationBean> getChildren() {
            return children;
        }

        public void setChildren(List<ThirdClassificationBean> children) {
            this.children = children;
        }

        public static class ThirdClassificationBean implements Parcelable {
            private String content;
            /**
             * 分类编号, 也用作图标的键
             */
            private String icon_flag;

            public ThirdClassificationBean() {
            }

            /**
             * Reads content, then icon_flag, matching writeToParcel; the two orders must change
             * together.
             */
            protected ThirdClassificationBean(Parcel in) {
                content = in.readString();
                icon_flag = in.readString();
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcon_flag() {
                return icon_flag;
            }

            public void setIcon_flag(String icon_flag) {
                this.icon_flag = icon_flag;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content);
                dest.writeString(icon_flag);
            }

            @Override
            public int describeContents() {
                // Returns 0 because only strings are written.
                return 0;
            }

            /**
             * Android looks up this field by name to rebuild a leaf category from a Parcel.
             */
            public static final Creator<ThirdClassificationBean> CREATOR = new Creator<ThirdClassificationBean>() {
                @Override
                public ThirdClassificationBean createFromParcel(Parcel in) {
                    return new ThirdClassificationBean(in);
                }

                @Override
                public ThirdClassificationBean[] newArray(int size) {
                    return new ThirdClassificationBean[size];
                }
            };
        }
    }
}
