package com.jalvevex.pilot_education.bean;

/**
 * 通用返回: {"code":"000","data":"..."} with a string data.
 */
public class ReasultBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
