/*
 * Holds an order-settlement response with the pay code, the order id and the total to pay. All
 * three are strings, so total_money must be parsed before any arithmetic.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 订单结算返回: 支付码, 订单 id 和应付总额.
 */
public class CalcOrderBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String pay_code;
        private String order_id;
        private String total_money;

        public String getPay_code() {
            return pay_code;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
