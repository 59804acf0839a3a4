/*
 * Models a city in the region linkage and adapts its own fields to LinkageSecond. Code written
 * against that interface can read the city's id, name and counties without knowing City.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 城市(city.json 的二级). getName 返回 areaName, getThirds 返回其下的区县.
 */
public class City implements LinkageSecond<County> {
    private String areaId;
    private String areaName;
    private String provinceId;
    private List<County> counties;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }

    @Override
    public String getId() {
        // The interface id is the same value as getAreaId, not a separate field.
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public List<County> getThirds() {
        // Returns the stored list itself, or null when no counties were set.
        return counties;
    }
}
