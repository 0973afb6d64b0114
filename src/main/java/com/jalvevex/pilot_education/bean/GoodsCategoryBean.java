/*
 * Holds one page of goods under data: totalRecord plus a list of DatasEntity rows. Each row pairs
 * an entry id with a goods_id and carries image, title, labels, score, two prices, monthly sales
 * and a discount text.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 分类下的商品分页列表 (书城, 猜你喜欢, 新品抢购).
 */
public class GoodsCategoryBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Separate from the size of datas; reads 0 when never set.
         */
        private int totalRecord;
        private List<DatasEntity> datas;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {

            private int id;
            /**
             * A second int id next to id, so callers must pick the one that matches the call they
             * make.
             */
            private int goods_id;
            private String img;
            private String title;
            private String feature_labels;
            /**
             * A double, unlike the String discount below; reads 0.0 when absent.
             */
            private double mark;
            /**
             * Held apart from price, so both amounts can be shown; nothing here relates or checks
             * them.
             */
            private double discounted_price;
            private double price;
            private int monthly_sales;
            /**
             * A String, not a number, so nothing here can compute with it.
             */
            private String discount;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getFeature_labels() {
                return feature_labels;
            }

            public double getMark() {
                return mark;
            }

            public double getDiscounted_price() {
                return discounted_price;
            }

            public double getPrice() {
                return price;
            }

            public int getMonthly_sales() {
                return monthly_sales;
            }

            public String getDiscount() {
                return discount;
            }
        }
    }
}
