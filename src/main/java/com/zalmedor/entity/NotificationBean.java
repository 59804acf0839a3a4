/*
 * Wraps a list of notification messages. Each ItemsBean keeps a title, a message body, a name and
 * a time, all as strings with no parsing.
 */
package com.zalmedor.entity;

import java.util.List;

/**
 * 描述:通知消息列表
 */
public class NotificationBean {
    /**
     * Null until setItems is called, so an absent list differs from an empty one.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String message;
        private String name;
        /**
         * The time is kept as text, so sorting by it compares strings, not instants.
         */
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
