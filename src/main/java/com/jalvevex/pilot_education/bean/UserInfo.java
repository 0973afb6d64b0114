/*
 * Wraps the basic user-info reply under data, with five String fields read only through getters.
 * No field is set in code here, so each stays null unless the reply supplies it.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 用户基本信息返回 (type 224).
 */
public class UserInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String nickname;
        private String login_status;
        /**
         * money and class_balance are Strings, so any sum or comparison needs the caller to parse
         * them.
         */
        private String money;
        private String class_balance;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getLogin_status() {
            return login_status;
        }

        public String getMoney() {
            return money;
        }

        public String getClass_balance() {
            return class_balance;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
