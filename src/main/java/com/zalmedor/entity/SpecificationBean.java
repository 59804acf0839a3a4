/*
 * Pairs a specification combination with its price, both as text; the two-argument constructor
 * fills both, while the empty one leaves them null for the setters.
 */
package com.zalmedor.entity;

/**
 * 描述:规格组合(content)及其价格
 */
public class SpecificationBean {
    private String content;
    private String price;

    public SpecificationBean() {
    }

    public SpecificationBean(String content, String price) {
        this.content = content;
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
