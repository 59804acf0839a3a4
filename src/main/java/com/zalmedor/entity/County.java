/*
 * Models a district, the leaf of the region linkage, exposing areaId and areaName through
 * LinkageThird as id and name.
 */
package com.zalmedor.entity;

/**
 * 区县(city.json 的三级). getName 返回 areaName.
 */
public class County implements LinkageThird {
    private String areaId;
    private String areaName;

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

    @Override
    public String getId() {
        // The interface id is simply areaId; there is no separate field.
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }
}
