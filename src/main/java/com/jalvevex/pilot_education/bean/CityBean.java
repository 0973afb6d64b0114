/*
 * Holds the list of open-service cities, each as an int id and a name.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 已开通服务的城市列表.
 */
public class CityBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
