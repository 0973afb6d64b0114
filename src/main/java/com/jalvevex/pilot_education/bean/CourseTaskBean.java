/*
 * Holds one page of course homework under data: a record count plus a list of rows with id, title,
 * create time, category and description. The class only reads; nothing here assigns the fields,
 * and every String stays raw with no parsing.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 课程作业分页列表.
 */
public class CourseTaskBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept apart from datas, so datas.size() and totalRecord need not match; totalRecord reads
         * 0 when never set.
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

            private int id;
            private String title;
            /**
             * A plain String; no date parsing or format check happens here, so callers get
             * whatever text was stored.
             */
            private String create_time;
            private String category;
            private String description;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCategory() {
                return category;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
