/*
 * Carries the course categories for the lesson statistics as a list of id and name pairs; each id
 * is an int, so an entry with no id reads as 0.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 课时统计的课程分类列表.
 */
public class CourseStatisticsLabelBean {

    /**
     * Null until assigned; an empty list and a null list are different states for a caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
