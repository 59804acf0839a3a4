/*
 * Wraps a list of update entries, each with a version name, version code, download url, package
 * size, description text and an int forces flag. Values pass through getters and setters
 * unchanged; the class neither picks an entry nor compares versions.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:版本更新信息
 */
public class UpdateBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String version;
        /**
         * The version code is text, so comparing it with another code needs parsing first: as
         * strings, "10" sorts before "9".
         */
        private String versionCode;
        private String url;
        /**
         * The size is text too, kept as given with no unit conversion.
         */
        private String apkSize;
        private String context;
        /**
         * 2 = 强制更新
         */
        private int forces;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getApkSize() {
            return apkSize;
        }

        public void setApkSize(String apkSize) {
            this.apkSize = apkSize;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public int getForces() {
            return forces;
        }

        public void setForces(int forces) {
            this.forces = forces;
        }
    }
}
