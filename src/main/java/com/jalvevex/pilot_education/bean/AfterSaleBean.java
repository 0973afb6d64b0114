/*
 * Holds one page of after-sale records: totalRecord is the count across all pages, and datas holds
 * the records of this page. Each record has its type, status and reason as text, the money amount
 * as a double and its creation time as a string.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 售后记录分页列表.
 */
public class AfterSaleBean {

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

            private String type;
            private String status;
            private String reason;
            private double money;
            private String create_time;

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getReason() {
                return reason;
            }

            public double getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
