/*
 * Wraps a version-check reply as data.url and data.comment, both null until something writes the
 * private fields, since there are no setters or constructor.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 版本更新返回: the apk url and the update comment.
 */
public class UpdataVersionBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String url;
        private String comment;

        public String getUrl() {
            return url;
        }

        public String getComment() {
            return comment;
        }
    }
}
