/*
 * Holds one page of course reviews: totalRecord counts all reviews, and datas holds this page's
 * entries. Each entry has an int id, a title, an evaluation time, a single img string, an images
 * string and the class_evaluate text.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 课程评价列表. images 为空格分隔的图片地址.
 */
public class CourseReviewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
            private String evaluate_time;
            private String img;
            /**
             * An empty images string split on a space yields one empty entry, so it needs a check
             * before splitting.
             */
            private String images;
            private String class_evaluate;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEvaluate_time() {
                return evaluate_time;
            }

            public String getImg() {
                return img;
            }

            public String getImages() {
                return images;
            }

            public String getClass_evaluate() {
                return class_evaluate;
            }
        }
    }
}
