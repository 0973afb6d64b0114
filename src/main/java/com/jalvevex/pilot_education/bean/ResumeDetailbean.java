/*
 * Holds a resume under data: person fields, a work list and an education list. Every class
 * involved implements Serializable, so the whole graph can be written as one object. Each field
 * has only a getter and keeps its default (0 or null) unless assigned from outside. Dates, age and
 * height are Strings with no parsing or range check here.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 简历详情返回 (type 301): the person info, work and education experiences. Serializable, as
 * CommitResumeActivity hands it on to the resume info screen.
 */
public class ResumeDetailbean implements Serializable {

    /**
     * Null until assigned; a caller checks it before reading any resume field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable too, since the outer bean carries it when serialized.
     */
    public static class DataBean implements Serializable {

        /**
         * An int id, read as 0 when unset.
         */
        private int id;
        private String advantage;
        private String name;
        private String sex;
        private String avatar;
        private String worktime;
        private String birthday;
        private String contact_number;
        /**
         * age and height are Strings, so nothing here enforces a number or a range.
         */
        private String age;
        private String height;
        private String address;
        /**
         * Kept as given; nothing here checks its format or length.
         */
        private String identity_numaber;
        /**
         * Front and back identity image fields are separate Strings, each null when unset.
         */
        private String identity_top;
        private String identity_back;
        /**
         * Each List is declared by interface; serialization also needs the list object's own class
         * to be Serializable, or writing the bean fails.
         */
        private List<WorkBean> work;
        /**
         * May be null or empty; each element is an EduBean.
         */
        private List<EduBean> edu;

        public int getId() {
            return id;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWorktime() {
            return worktime;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getAddress() {
            return address;
        }

        public String getIdentity_numaber() {
            return identity_numaber;
        }

        public String getIdentity_top() {
            return identity_top;
        }

        public String getIdentity_back() {
            return identity_back;
        }

        public List<WorkBean> getWork() {
            return work;
        }

        public List<EduBean> getEdu() {
            return edu;
        }
    }

    /**
     * One work record, Serializable so it travels inside a serialized DataBean.
     */
    public static class WorkBean implements Serializable {

        /**
         * An int id, read as 0 when unset.
         */
        private int id;
        private String job_type;
        private String job_name;
        private String company_name;
        private String department;
        /**
         * Begin and end are separate Strings; nothing here checks that begin comes before end.
         */
        private String work_time_begin;
        private String work_time_end;
        /**
         * Content and achievement are free text, kept as given.
         */
        private String work_content;
        private String work_achievement;

        public int getId() {
            return id;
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

        public String getWork_time_begin() {
            return work_time_begin;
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

    /**
     * One education record, Serializable so it travels inside a serialized DataBean.
     */
    public static class EduBean implements Serializable {

        private int id;
        private String school;
        private String major;
        /**
         * A String level name, not a code, so callers compare its text.
         */
        private String education;
        /**
         * Begin and end are Strings with no date parsing or order check here.
         */
        private String begin_time;
        private String end_time;
        /**
         * Free text, null when unset.
         */
        private String school_achievement;

        public int getId() {
            return id;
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

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getSchool_achievement() {
            return school_achievement;
        }
    }
}
