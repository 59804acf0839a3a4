/*
 * Plain holder of four strings for one city entry; key, name, full and first stay null until set
 * and pass through their getters and setters unchanged, with no sorting or grouping logic here.
 */
package com.zalmedor.entity;

/**
 * 描述:城市(prefecture-level_city.json 中的一项). key 为索引字母或"热门", full 为全拼, first 为首字母
 */
public class SelectCityEntity {
    private String key;
    private String name;
    private String full;
    private String first;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
