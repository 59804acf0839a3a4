/*
 * Pairs one attribute name with its content. The no-argument constructor lets a tool that follows
 * the JavaBean convention create an empty pair, while the two-argument constructor builds a filled
 * pair in one step.
 */
package com.zalmedor.entity;

/**
 * 描述:商品属性(属性名 name, 属性值 content)
 */
public class GoodsAttributeBean {
    private String name;
    private String content;

    public GoodsAttributeBean() {
    }

    public GoodsAttributeBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
