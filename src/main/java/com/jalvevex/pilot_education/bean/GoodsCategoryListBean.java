/*
 * Holds a flat list of categories, each with an int id, a name and an image address; there is no
 * totalRecord, so the list is not paged here.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品/课程分类列表.
 */
public class GoodsCategoryListBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String name;
        private String img;

        public int getId() {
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
