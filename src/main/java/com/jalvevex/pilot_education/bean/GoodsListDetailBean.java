/*
 * Holds one goods or course detail under data, with two ids, pricing, sales and stock counts,
 * labels, media, HTML description and contact fields. Every field is private with only a getter,
 * so it stays at its default (0, 0.0 or null) unless assigned from outside. Numbers that a screen
 * computes with are ints or doubles; everything else, including freight and is_share, is a String.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 商品/课程详情. images 为空格分隔的图片地址, description 为图文详情 HTML.
 */
public class GoodsListDetailBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int id;
        /**
         * goods_id is kept next to id, so callers must choose the id that matches the call they
         * make.
         */
        private int goods_id;
        private String title;
        private String text;
        private double price;
        /**
         * market_price and price are both doubles; nothing here compares them or checks that one
         * is lower.
         */
        private double market_price;
        /**
         * A free text label kept apart from the numeric prices.
         */
        private String price_label;
        private double mark;
        private int monthly_sales;
        /**
         * Stock left as an int; 0 means none left, but also means the field was never set.
         */
        private int rest_num;
        /**
         * A String, not a number, so any fee text is shown as given.
         */
        private String freight;
        private String feature_labels;
        /**
         * Kept as one String; callers split it themselves, and a null or empty value gives no
         * images.
         */
        private String images;
        private String video;
        private String description;
        private String create_time;
        /**
         * A String flag, not a boolean, so callers compare its text.
         */
        private String is_share;
        private String mobile_number;
        private String qq;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public double getPrice() {
            return price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public String getPrice_label() {
            return price_label;
        }

        public double getMark() {
            return mark;
        }

        public int getMonthly_sales() {
            return monthly_sales;
        }

        public int getRest_num() {
            return rest_num;
        }

        public String getFreight() {
            return freight;
        }

        public String getFeature_labels() {
            return feature_labels;
        }

        public String getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_share() {
            return is_share;
        }

        public String getMobile_number() {
            return mobile_number;
        }

        public String getQq() {
            return qq;
        }
    }
}
