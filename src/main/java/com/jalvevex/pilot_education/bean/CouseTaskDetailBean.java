/*
 * Holds one homework's detail under data: its description text and a homework_status String,
 * neither parsed nor checked here.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 作业详情: HTML 内容和提交状态.
 */
public class CouseTaskDetailBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String description;
        private String homework_status;

        public String getDescription() {
            return description;
        }

        public String getHomework_status() {
            return homework_status;
        }
    }
}
