/*
 * Holds remaining quantities as a list of entries, each with its own int rest_num that reads 0
 * when unset.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 商品剩余数量.
 */
public class GoodsResetNumberBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private int rest_num;

        public int getRest_num() {
            return rest_num;
        }
    }
}
