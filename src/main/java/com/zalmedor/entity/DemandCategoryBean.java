/*
 * Models one top-level demand category by its name and its second-level entries. Each entry has an
 * id, a name and a logo reference.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:需求分类(一级), categoryList 为其二级分类
 */
public class DemandCategoryBean {
    /**
     * The top level has a name but no id, unlike its entries.
     */
    private String categoryName;
    private List<CategoryListBean> categoryList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Only this level carries an id, so selecting by id works only at the second level.
     */
    public static class CategoryListBean {
        private int id;
        private String categoryName;
        private String categoryLogo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryLogo() {
            // Returned as stored; nothing here checks whether it is empty or well formed.
            return categoryLogo;
        }

        public void setCategoryLogo(String categoryLogo) {
            this.categoryLogo = categoryLogo;
        }
    }
}
