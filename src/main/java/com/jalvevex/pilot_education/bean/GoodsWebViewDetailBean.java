/*
 * Wraps the goods image-and-text detail in data; data and description are both null until
 * assigned.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 商品图文详情: data.description 为 HTML 文本.
 */
public class GoodsWebViewDetailBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
