/*
 * Holds a list of goods specifications, each with an int id, a title, a double price and min and
 * max purchase limits.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品规格列表: 每个规格的名称, 价格和可购数量范围.
 */
public class AttrSingleBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        private String title;
        private double price;
        /**
         * min and max arrive as strings, so they must be parsed before being compared with a
         * quantity.
         */
        private String min;
        private String max;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }
}
