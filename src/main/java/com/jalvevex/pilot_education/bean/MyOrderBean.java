package com.jalvevex.pilot_education.bean;

/**
 * 订单列表返回; DatasEntity is one order row of MyOrderLvAdapter.
 */
public class MyOrderBean {

    public static class DataEntity {

        public static class DatasEntity {

            private String code;
            private String create_time;
            private String status;

            public String getCode() {
                return code;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
