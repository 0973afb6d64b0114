/*
 * Holds one page of recommendation awards under data: totalRecord plus rows with create time,
 * mobile, user level and money, all Strings with no parsing here.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 推荐奖励明细返回; DatasBean is one award row.
 */
public class RecommendDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Separate from the size of datas; reads 0 when never set.
         */
        private int totalRecord;
        private List<DatasBean> datas;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String create_time;
            private String mobile;
            private String user_level;
            /**
             * A String, so any sum of awards needs parsing by the caller.
             */
            private String money;

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUser_level() {
                return user_level;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
