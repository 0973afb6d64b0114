/*
 * Holds one page of orders under data: totalRecord plus rows with id, order code, status, payment
 * status, total money and a goods_info list. Each row nests OrderGoodsBean lines, so an order's
 * goods come with it.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 订单列表返回; DatasEntity is one order row of RefundGoodsLvAdapter.
 */
public class OrderAllBean {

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
            private String order_code;
            private String status;
            /**
             * pay_status is a separate String from status, so both are checked on their own.
             */
            private String pay_status;
            private String total_money;
            /**
             * May be null or empty; each element is an OrderGoodsBean line.
             */
            private List<OrderGoodsBean> goods_info;

            public int getId() {
                return id;
            }

            public String getOrder_code() {
                return order_code;
            }

            public String getStatus() {
                return status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getTotal_money() {
                return total_money;
            }

            public List<OrderGoodsBean> getGoods_info() {
                return goods_info;
            }
        }
    }
}
