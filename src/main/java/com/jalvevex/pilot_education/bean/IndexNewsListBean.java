/*
 * Holds the home page news under data as two groups, information and school, each a NewsEntity
 * wrapping a list of IndexIntroNews. Either group or its list can be null.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 首页资讯返回: the "information" and "school" news pages.
 */
public class IndexNewsListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private NewsEntity information;
        private NewsEntity school;

        public NewsEntity getInformation() {
            return information;
        }

        public NewsEntity getSchool() {
            return school;
        }
    }

    /**
     * One shape for both groups, so both lists are read the same way.
     */
    public static class NewsEntity {

        private List<IndexIntroNews> datas;

        public List<IndexIntroNews> getDatas() {
            return datas;
        }
    }
}
