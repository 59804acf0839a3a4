/*
 * Represents one node of a category tree: its own index and content, its level, its parent's index
 * and content, an icon flag and its child nodes. equals and hashCode use the same five identity
 * fields and leave out icon_flag and children, so nodes can be deduplicated in hash-based
 * collections while their children lists are still being filled.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:店铺全部分类的一级/二级/三级节点, 由 ShopCategoryBean 拆分而来
 */
public class ServiceClassifyBean {
    private String index;
    private String content;
    private int level;
    private String supperIndex;
    private String supperContent;
    private String icon_flag;
    private List<ServiceClassifyBean> children;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSupperIndex() {
        return supperIndex;
    }

    public void setSupperIndex(String supperIndex) {
        this.supperIndex = supperIndex;
    }

    public String getSupperContent() {
        return supperContent;
    }

    public void setSupperContent(String supperContent) {
        this.supperContent = supperContent;
    }

    public String getIcon_flag() {
        return icon_flag;
    }

    public void setIcon_flag(String icon_flag) {
        this.icon_flag = icon_flag;
    }

    public List<ServiceClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ServiceClassifyBean> children) {
        this.children = children;
    }

    /** One node per category: the same id and name at the same level under the same parent. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceClassifyBean)) return false;
        ServiceClassifyBean b = (ServiceClassifyBean) o;
        // Objects.equals treats two nulls as equal, so top-level nodes with null parent fields
        // still match on their own values. Example: two nodes with index "3", content "A", level 1
        // and null parent fields are equal even if only one has children.
        return level == b.level && java.util.Objects.equals(index, b.index) && java.util.Objects.equals(content, b.content)
                && java.util.Objects.equals(supperIndex, b.supperIndex) && java.util.Objects.equals(supperContent, b.supperContent);
    }

    @Override
    public int hashCode() {
        // Hashes exactly what equals compares, so equal nodes share a bucket; changing any of
        // these five fields on a node already stored as a hash key loses it there.
        return java.util.Objects.hash(index, content, level, supperIndex, supperContent);
    }
}
