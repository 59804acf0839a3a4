/*
 * Holds one picture string, set either through the one-argument constructor or through setPic
 * after the empty constructor.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺装修图片. 店铺主题 content 字段是它的 JSON 数组
 */
public class PictureBean {
    private String pic;

    public PictureBean() {
    }

    public PictureBean(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
