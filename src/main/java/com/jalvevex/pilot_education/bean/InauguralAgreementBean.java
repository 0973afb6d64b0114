/*
 * Wraps the agreement text in data; data and description are both null until assigned.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 入职协议返回; description is the agreement's HTML.
 */
public class InauguralAgreementBean {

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
