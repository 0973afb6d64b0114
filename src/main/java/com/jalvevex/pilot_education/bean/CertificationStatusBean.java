/*
 * Holds a real-name verification response, where data.status carries the review state as a string
 * and data.reason carries the review note.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 实名认证状态: 待审核 / 审核通过 / 审核不通过, 以及审核说明.
 */
public class CertificationStatusBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String status;
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
