/*
 * Holds the password-login result under data: user id, token, type, nickname and avatar, all
 * Strings. data is null until assigned, so a caller checks it before reading the token.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 密码登录返回
 */
public class LoginBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String id;
        /**
         * Kept as given, with no checks here.
         */
        private String token;
        private String type;
        private String nickname;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
