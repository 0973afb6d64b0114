/*
 * Holds the home page's top categories; unlike most beans in this package, id is a String here, so
 * callers compare ids as text.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 首页一级分类列表返回.
 */
public class IndexGoodsCategoryBean {

    /**
     * Null until assigned; an empty list and a null list are different cases for a caller.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
