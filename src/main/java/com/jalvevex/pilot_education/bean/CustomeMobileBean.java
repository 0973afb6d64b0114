/*
 * A flat reply with no nested entity; code and data are plain Strings and nothing here checks
 * code.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 客服电话返回: {"code":"000","data":"电话号码"}.
 */
public class CustomeMobileBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
