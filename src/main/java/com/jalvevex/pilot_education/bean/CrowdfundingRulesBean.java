/*
 * Wraps the crowdfunding rules text in data; data and description are both null until assigned.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 众筹规则: data.description 为 HTML 文本.
 */
public class CrowdfundingRulesBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
