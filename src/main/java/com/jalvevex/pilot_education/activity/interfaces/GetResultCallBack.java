/*
 * Callback that delivers a string result paired with an int type code.
 */
package com.jalvevex.pilot_education.activity.interfaces;

//返回结果的接口回调
public interface GetResultCallBack {
    void getResult(String s,int type);
}
