/*
 * Holds one page of company news: totalRecord counts every item across pages, while datas holds
 * only this page. Each item has a body, a title and a creation time, all kept as strings.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 公司资讯分页列表, 每条带 HTML 正文 body.
 */
public class CompanyNewsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalRecord;
        private List<DatasBean> datas;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String body;
            private String title;
            private String create_time;

            public String getBody() {
                return body;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
