/*
 * Stores a province's id, name and city list and exposes the same three fields through
 * LinkageFirst, so whatever setAreaId, setAreaName or setCities stores is what getId, getName and
 * getSeconds return.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 省份(city.json 的一级). getName 返回 areaName, getSeconds 返回其下的城市.
 */
public class Province implements LinkageFirst<City> {
    private String areaId;
    private String areaName;
    private List<City> cities;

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

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public String getId() {
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }

    /**
     * Returns the stored list itself, or null if setCities was never called.
     */
    @Override
    public List<City> getSeconds() {
        return cities;
    }
}
