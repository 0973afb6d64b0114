package com.jalvevex.pilot_education.bean;

import java.io.Serializable;

/**
 * 登录用户, 由 SharePreferenceUtils 保存. Id and token go out with each request as lt-id and
 * lt-token.
 */
public class User implements Serializable {

    private String mId;
    private String mToken;
    private String mType;
    private String mNick;
    private String mImage;

    public User(String id, String token, String type, String nick, String image) {
        this.mId = id;
        this.mToken = token;
        this.mType = type;
        this.mNick = nick;
        this.mImage = image;
    }

    public String getmId() {
        return mId;
    }

    public String getmToken() {
        return mToken;
    }

    public String getmType() {
        return mType;
    }

    public String getmNick() {
        return mNick;
    }

    public String getmImage() {
        return mImage;
    }
}
