/*
 * Holds the common-problems response, whose single data object carries one description string.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 常见问题: data.description 为 HTML 文本.
 */
public class CommonProblem {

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
