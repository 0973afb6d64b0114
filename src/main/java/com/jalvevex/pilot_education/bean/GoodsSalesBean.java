/*
 * Holds one page of goods sale records under data: totalRecord plus rows with the buyer's mobile,
 * the goods title and the sale time. All row fields are raw Strings, with no formatting or masking
 * here.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品销售记录分页列表.
 */
public class GoodsSalesBean {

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

            private String mobile;
            private String title;
            private String create_time;

            public String getMobile() {
                return mobile;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
