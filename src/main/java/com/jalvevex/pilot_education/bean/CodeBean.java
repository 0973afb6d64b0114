/*
 * Holds a flat response made of two strings, a result code and a data value.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 验证码等简单返回: {"code":"000","data":"..."}.
 */
public class CodeBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
