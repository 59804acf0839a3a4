package com.zalmedor.entity;

/**
 * 描述:店铺装修主题. content 是 PictureBean 的 JSON 数组字符串
 */
public class ShopThemeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
