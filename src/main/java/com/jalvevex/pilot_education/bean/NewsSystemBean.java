/*
 * Holds a message list directly in data with no totalRecord; each entry has an int id, title,
 * description, short abstract and create time.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 消息列表返回: one page of system or personal messages.
 */
public class NewsSystemBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String description;
        /**
         * abstract_des is kept apart from description, so a list can show the short text without
         * the full one.
         */
        private String abstract_des;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getAbstract_des() {
            return abstract_des;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
