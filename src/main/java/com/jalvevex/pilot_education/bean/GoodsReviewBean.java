/*
 * Holds one page of goods reviews under data: totalRecord plus rows with reviewer nickname, text
 * content and images. The fields are raw Strings with no parsing or checks.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品评价分页列表. images 为空格分隔的图片地址.
 */
public class GoodsReviewBean {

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

            private String nickname;
            private String content;
            /**
             * One String for all images of a review; callers split it, and null or empty means no
             * images.
             */
            private String images;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
