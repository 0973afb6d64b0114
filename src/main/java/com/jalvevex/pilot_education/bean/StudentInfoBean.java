/*
 * Holds one student's profile as plain Strings: identity, home and school details, contacts and
 * course data. Four constructors each fill their own subset of fields, and any field a constructor
 * leaves out stays null until the matching setter runs. Every constructor parameter is a String
 * and the overloads differ only in count (13, 14, 16 or 17), so arguments passed in the wrong
 * order still compile and land in the wrong fields. There is no no-argument constructor.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

public class StudentInfoBean implements Serializable{
    /**
     * Field declarations are scattered among the accessors, and their position has no effect on
     * behaviour.
     */
    private String name;
    private String sex;
    private String person_family;
    /**
     * birth_date and the other date-like fields are raw Strings, with no parsing or range check.
     */
    private String birth_date;
    private String province;
    private String address_date;
    private String in_school;
    private String attend_school;
    private String phone;
    private String qq;
    private String wx;
    private String major;
    private String remark;

    public String getAttend_time() {
        return attend_time;
    }

    public void setAttend_time(String attend_time) {
        this.attend_time = attend_time;
    }

    public String getCoursr_number() {
        return coursr_number;
    }

    public void setCoursr_number(String coursr_number) {
        this.coursr_number = coursr_number;
    }

    /**
     * Set only by the 14-argument constructor or setAttend_time.
     */
    private String attend_time;

    public String getJion_time() {
        return jion_time;
    }

    public void setJion_time(String jion_time) {
        this.jion_time = jion_time;
    }

    /**
     * Set only by the 17-argument constructor or setJion_time.
     */
    private String jion_time;



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set only by the 17-argument constructor or setType.
     */
    private String type;
    public String getAttent_course() {
        return attent_course;
    }

    public void setAttent_course(String attent_course) {
        this.attent_course = attent_course;
    }

    /**
     * Set by the 16- and 17-argument constructors or setAttent_course.
     */
    private String attent_course;
    public String getParents_phone() {
        return parents_phone;
    }

    public void setParents_phone(String parents_phone) {
        this.parents_phone = parents_phone;
    }

    /**
     * Set only by the 16-argument constructor or setParents_phone.
     */
    private String parents_phone;
    /**
     * grade and partents are set by the 16- and 17-argument constructors, while coursr_number is
     * set only by the 17-argument one.
     */
    private String grade;
    private String partents;
    private String coursr_number;
    public String getPartents() {
        return partents;
    }

    public void setPartents(String partents) {
        this.partents = partents;
    }

    /**
     * 试听学员
     * @param name
     * @param sex
     * @param person_family
     * @param birth_date
     * @param province
     * @param address_date
     * @param in_school
     * @param attend_school
     * @param phone
     * @param qq
     * @param wx
     * @param major
     * @param remark
     */
    public StudentInfoBean(String name, String sex, String person_family, String birth_date, String province, String address_date
            , String in_school, String attend_school, String phone, String qq, String wx, String major,String remark) {
        // Takes thirteen arguments and leaves grade, partents, attend_time, attent_course,
        // parents_phone, type, jion_time and coursr_number null.
        this.name = name;
        this.sex = sex;
        this.person_family = person_family;
        this.birth_date = birth_date;
        this.province = province;
        this.address_date = address_date;
        this.in_school = in_school;
        this.attend_school = attend_school;
        this.phone = phone;
        this.qq = qq;
        this.wx = wx;
        this.major = major;
        this.remark=remark;
    }

    /**
     * 长期学员
     * @param name
     * @param sex
     * @param person_family
     * @param birth_date
     * @param province
     * @param address_date
     * @param in_school
     * @param attend_school
     * @param attend_time
     * @param phone
     * @param qq
     * @param wx
     * @param major
     * @param remark
     */
    public StudentInfoBean(String name, String sex, String person_family, String birth_date, String province, String address_date
            , String in_school, String attend_school,String attend_time, String phone, String qq, String wx, String major,String remark) {
        // Same as the 13-argument form, with attend_time added as the ninth argument between
        // attend_school and phone. A caller that shifts it by one position silently moves every
        // later value.
        this.name = name;
        this.sex = sex;
        this.person_family = person_family;
        this.birth_date = birth_date;
        this.province = province;
        this.address_date = address_date;
        this.in_school = in_school;
        this.attend_school = attend_school;
        this.attend_time=attend_time;
        this.phone = phone;
        this.qq = qq;
        this.wx = wx;
        this.major = major;
        this.remark=remark;
    }
    /**
     * 考试辅导学员
     * @param name
     * @param sex
     * @param grade
     * @param person_family
     * @param birth_date
     * @param province
     * @param address_date
     * @param partents
     * @param attend_school
     * @param attent_course
     * @param phone
     * @param parents_phone
     * @param qq
     * @param wx
     * @param major
     * @param remark
     */
    public StudentInfoBean(String name, String sex,String grade, String person_family, String birth_date, String province, String address_date
            ,String partents, String attend_school,String attent_course, String phone,String parents_phone, String qq, String wx, String major,String remark) {
        // Takes sixteen arguments, with grade third and partents eighth. in_school, attend_time,
        // type, jion_time and coursr_number stay null.
        this.name = name;
        this.sex = sex;
        this.grade=grade;
        this.person_family = person_family;
        this.birth_date = birth_date;
        this.province = province;
        this.address_date = address_date;
        this.partents=partents;
        this.attend_school = attend_school;
        this.attent_course=attent_course;
        this.phone = phone;
        this.parents_phone=parents_phone;
        this.qq = qq;
        this.wx = wx;
        this.major = major;
        this.remark=remark;
    }
    /**
     * 独立教室学员
     * @param name
     * @param sex
     * @param grade
     * @param person_family
     * @param province
     * @param address_date
     * @param partents
     * @param attend_school
     * @param attent_course
     * @param type
     * @param jion_time
     * @param coursr_number
     * @param phone
     * @param qq
     * @param wx
     * @param major
     * @param remark
     */
    public StudentInfoBean(String name, String sex, String grade, String person_family, String province, String address_date
            ,String partents, String attend_school,String attent_course, String type,String jion_time, String coursr_number,
                           String phone, String qq, String wx, String major,String remark) {
        // Takes seventeen arguments and, unlike the other three, no birth_date, so that field
        // stays null. in_school, attend_time and parents_phone also stay null.
        this.name = name;
        this.sex = sex;
        this.grade=grade;
        this.person_family = person_family;
        this.province = province;
        this.address_date = address_date;
        this.partents=partents;
        this.attend_school = attend_school;
        this.attent_course=attent_course;
        this.type = type;
        this.jion_time = jion_time;
        this.coursr_number = coursr_number;
        this.phone = phone;
        this.qq = qq;
        this.wx = wx;
        this.major = major;
        this.remark=remark;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPerson_family() {
        return person_family;
    }

    public void setPerson_family(String person_family) {
        this.person_family = person_family;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress_date() {
        return address_date;
    }

    public void setAddress_date(String address_date) {
        this.address_date = address_date;
    }

    public String getIn_school() {
        return in_school;
    }

    public void setIn_school(String in_school) {
        this.in_school = in_school;
    }

    public String getAttend_school() {
        return attend_school;
    }

    public void setAttend_school(String attend_school) {
        this.attend_school = attend_school;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
