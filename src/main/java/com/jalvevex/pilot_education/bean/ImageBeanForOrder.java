/*
 * Pairs a result string with a code; only data can be read back, as code has no getter.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 单张图片上传(或下载)的结果: data 是图片地址(或本地路径)
 */
public class ImageBeanForOrder {
    private String data;
    private String code;

    /**
     * Stores both arguments as given; either may be null.
     */
    public ImageBeanForOrder(String data, String code) {
        this.data = data;
        this.code = code;
    }

    public String getData() {
        return data;
    }
}
