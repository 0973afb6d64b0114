/*
 * Wraps the list given to the constructor and returns that same reference from getData, so changes
 * to the list show through this bean.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 多张图片上传(或下载)的结果
 */
public class ImgBean {
    private List<ImageBeanForOrder> data;

    public ImgBean(List<ImageBeanForOrder> data) {
        this.data = data;
    }

    public List<ImageBeanForOrder> getData() {
        return data;
    }
}
