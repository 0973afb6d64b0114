/*
 * Holds a job list in data; each DataBean extends SectionEntity of LableBean, so it can sit in a
 * sectioned list. Job fields are an int id plus Strings, and welfare stays joined until the caller
 * splits it.
 */
package com.jalvevex.pilot_education.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 招聘列表返回. Each job is a section header row of RecruitListAdapter; welfare holds the labels
 * joined with "&".
 */
public class RecruitListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends SectionEntity<LableBean> {

        private int id;
        private String job;
        private String money;
        private String job_category;
        /**
         * Split on "&" by the caller; null or empty gives no labels.
         */
        private String welfare;

        /**
         * Calls SectionEntity with true and a null header string, so every job is a header row
         * whose text comes from its own fields.
         */
        public DataBean() {
            super(true, null);
        }

        public int getId() {
            return id;
        }

        public String getJob() {
            return job;
        }

        public String getMoney() {
            return money;
        }

        public String getJob_category() {
            return job_category;
        }

        public String getWelfare() {
            return welfare;
        }
    }
}
