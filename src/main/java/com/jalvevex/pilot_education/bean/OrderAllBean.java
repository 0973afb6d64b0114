package com.jalvevex.pilot_education.bean;

/**
 * 订单列表返回; DatasEntity is one order row of RefundGoodsLvAdapter.
 */
public class OrderAllBean {

    public static class DataEntity {

        public static class DatasEntity {

            private int id;
            private String order_code;
            private String status;
            private String pay_status;
            private String total_money;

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
        }
    }
}
