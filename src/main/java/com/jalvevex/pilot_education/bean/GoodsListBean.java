/*
 * Holds one page of goods or courses under data: totalRecord plus rows with id, image, title,
 * price and charge standard. Nothing is assigned or checked here, so unset ints and doubles read 0
 * and Strings read null.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品/课程分页列表.
 */
public class GoodsListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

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
            private String img;
            private String title;
            /**
             * A double, so any display formatting is left to the caller.
             */
            private double price;
            /**
             * A String, unlike price, so it is shown as given and not computed with.
             */
            private String charge_standard;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public String getCharge_standard() {
                return charge_standard;
            }
        }
    }
}
