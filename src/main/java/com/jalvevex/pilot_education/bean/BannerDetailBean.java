/*
 * Holds a banner detail response as a list of entries, each carrying a single description string.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 轮播图详情: 取第一条的 HTML 内容.
 */
public class BannerDetailBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
