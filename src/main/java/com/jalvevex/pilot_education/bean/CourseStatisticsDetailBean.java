/*
 * Holds the lesson-count statistics of one course category as a single DataBean under data.
 * Neither class declares setters or constructors, so each count keeps int's default of 0 until
 * something outside these classes assigns it.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 一个课程分类的课时统计: 应上, 已上, 旷课, 请假, 迟到, 剩余.
 */
public class CourseStatisticsDetailBean {

    /**
     * Null until assigned, so a caller must check it before reading any count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total;
        private int finish;
        private int absenteeism;
        private int leave;
        private int late;
        private int not;

        public int getTotal() {
            return total;
        }

        public int getFinish() {
            return finish;
        }

        public int getAbsenteeism() {
            return absenteeism;
        }

        public int getLeave() {
            return leave;
        }

        public int getLate() {
            return late;
        }

        public int getNot() {
            return not;
        }
    }
}
