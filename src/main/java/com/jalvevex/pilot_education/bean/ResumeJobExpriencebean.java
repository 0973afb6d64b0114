/*
 * Holds one work-history entry of a résumé as nine strings set once by the constructor and read
 * through getters. Instances have no setters, so an edit means constructing a replacement. Because
 * every field is a String, the object serializes without custom code.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

/**
 * 简历: 一条工作经历
 */
public class ResumeJobExpriencebean implements Serializable {
    /**
     * Free text like every other field; no value set is enforced here.
     */
    private String job_type;
    private String job_name;
    private String company_name;
    private String department;
    /**
     * Period bounds stay unparsed strings, so an end before a start is accepted as given.
     */
    private String work_time_start;
    private String work_time_end;
    private String work_content;
    private String work_achievement;
    private String id;

    /**
     * Nine positional String parameters: a reordered call site compiles and silently stores values
     * under the wrong fields, so match this order exactly.
     */
    public ResumeJobExpriencebean(String job_type, String job_name, String company_name, String department,
                                  String work_time_start, String work_time_end, String work_content,
                                  String work_achievement, String id) {
        this.job_type = job_type;
        this.job_name = job_name;
        this.company_name = company_name;
        this.department = department;
        this.work_time_start = work_time_start;
        this.work_time_end = work_time_end;
        this.work_content = work_content;
        this.work_achievement = work_achievement;
        this.id = id;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDepartment() {
        return department;
    }

    public String getWork_time_start() {
        return work_time_start;
    }

    public String getWork_time_end() {
        return work_time_end;
    }

    public String getWork_content() {
        return work_content;
    }

    public String getWork_achievement() {
        return work_achievement;
    }
}
