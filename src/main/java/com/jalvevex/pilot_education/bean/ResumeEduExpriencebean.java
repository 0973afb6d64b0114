/*
 * Holds one education entry of a résumé as plain strings that the constructor sets once and the
 * getters only read, so changing an entry means building a new object. Since every field is a
 * String, Java serialization of an instance works without extra handling.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

/**
 * 简历: 一条教育经历
 */
public class ResumeEduExpriencebean implements Serializable {
    private String school;
    private String major;
    private String education;
    /**
     * Start and end of study are kept as free text; nothing here parses or orders them, so any
     * format check has to happen in the caller.
     */
    private String work_time_start;
    private String work_time_end;
    private String school_achievement;
    private String id;

    /**
     * All seven arguments are positional Strings, so swapping two of them still compiles; keep
     * call sites in exactly this order.
     */
    public ResumeEduExpriencebean(String school, String major, String education, String work_time_start,
                                  String work_time_end, String school_achievement, String id) {
        this.school = school;
        this.major = major;
        this.education = education;
        this.work_time_start = work_time_start;
        this.work_time_end = work_time_end;
        this.school_achievement = school_achievement;
        this.id = id;
    }

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getEducation() {
        return education;
    }

    public String getWork_time_start() {
        return work_time_start;
    }

    public String getWork_time_end() {
        return work_time_end;
    }

    public String getSchool_achievement() {
        return school_achievement;
    }
}
