/*
 * Holds one page of orders under data: totalRecord plus rows with an int id, total money, code,
 * create time and status. Money and status are Strings, so nothing here computes or compares them.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 订单列表返回; DatasEntity is one order row of MyOrderLvAdapter.
 */
public class MyOrderBean {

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
             * A String, so sums or comparisons need parsing by the caller.
             */
            private String total_money;
            private String code;
            private String create_time;
            private String status;

            public int getId() {
                return id;
            }

            public String getTotal_money() {
                return total_money;
            }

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
