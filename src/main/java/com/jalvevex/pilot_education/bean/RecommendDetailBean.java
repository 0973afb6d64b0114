package com.jalvevex.pilot_education.bean;

/**
 * 推荐奖励明细返回; DatasBean is one award row.
 */
public class RecommendDetailBean {

    public static class DataBean {

        public static class DatasBean {

            private String create_time;
            private String mobile;
            private String user_level;
            private String money;

            public String getCreate_time() {
                return create_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUser_level() {
                return user_level;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
