/*
 * Carries the personal-information block of a résumé as twelve strings fixed at construction and
 * exposed only through getters. No field is checked, converted or defaulted here, so whatever the
 * caller passes, including null, is returned unchanged. Every field is a String, which keeps Java
 * serialization of the whole object straightforward.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

/**
 * 简历: 个人信息
 */
public class ResumePersonInfobean implements Serializable {
    /**
     * Stored exactly as passed in; nothing here loads or checks it.
     */
    private String avatar;
    private String name;
    private String sex;
    private String work_time;
    private String birthday;
    private String contact_number;
    /**
     * Age and height are Strings, not numbers, so any comparison or arithmetic needs the caller to
     * parse them first and handle text that is not numeric.
     */
    private String age;
    private String height;
    private String address;
    /**
     * Kept as text so leading zeros and non-digit characters survive unchanged.
     */
    private String identity_numaber;
    private String identity_top;
    private String identity_back;

    /**
     * Twelve positional String parameters; since the types are all the same, the compiler cannot
     * catch two swapped arguments, so keep this order at every call site.
     */
    public ResumePersonInfobean(String avatar, String name, String sex, String work_time, String birthday,
                                String contact_number, String age, String height, String address,
                                String identity_numaber, String identity_top, String identity_back) {
        this.avatar = avatar;
        this.name = name;
        this.sex = sex;
        this.work_time = work_time;
        this.birthday = birthday;
        this.contact_number = contact_number;
        this.age = age;
        this.height = height;
        this.address = address;
        this.identity_numaber = identity_numaber;
        this.identity_top = identity_top;
        this.identity_back = identity_back;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getWork_time() {
        return work_time;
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
}
