/*
 * Holds the category id path and name path as two plain strings; the class neither splits nor
 * checks them, so keeping both in step is up to whoever sets them.
 */
package com.zalmedor.entity;

/**
 * 描述:店铺的一组分类, ids 与 names 用 "_" 连接(一级_二级_三级)
 */
public class ShopCategoryBean {
    private String categoryIds;
    private String categoryNames;

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }
}
