/*
 * Holds category entries with String id, name and an int level. The constructor lets screens build
 * entries by hand, while a parsed reply fills data.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 课程分类列表返回. The screens also build entries themselves for the bill type filter.
 */
public class PurchaseLableBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        private String name;
        /**
         * Set only by the constructor and has no getter, so nothing outside this class reads it.
         */
        private int level;

        public DataEntity(String id, String name, int level) {
            this.id = id;
            this.name = name;
            this.level = level;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
