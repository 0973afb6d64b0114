package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 公司介绍详情: data 为 HTML 文本列表.
 */
public class CompanyInfoDetailBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
