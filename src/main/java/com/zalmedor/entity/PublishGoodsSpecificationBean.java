/*
 * Pairs one specification name with its option values; the two-argument constructor keeps the
 * given list itself, so later edits to that list show through getContent.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:发布商品时的一个规格(name)及其可选值(content)
 */
public class PublishGoodsSpecificationBean {
    private String name;
    private List<String> content;

    public PublishGoodsSpecificationBean() {
    }

    public PublishGoodsSpecificationBean(String name, List<String> content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
