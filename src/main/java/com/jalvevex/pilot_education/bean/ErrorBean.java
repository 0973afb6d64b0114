/*
 * Only the message in data can be read; code is kept but has no getter.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 接口错误返回: {"code":"...","data":"错误信息"}.
 */
public class ErrorBean {

    private String code;
    private String data;

    public String getData() {
        return data;
    }
}
