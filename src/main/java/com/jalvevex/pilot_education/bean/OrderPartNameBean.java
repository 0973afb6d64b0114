package com.jalvevex.pilot_education.bean;

/**
 * Goods name of an order row in MyOrderLvAdapter.
 */
public class OrderPartNameBean {

    public static class DataEntity {

        private String goodsName;

        public String getGoodsName() {
            return goodsName;
        }
    }
}
