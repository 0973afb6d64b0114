/*
 * Generic callback that hands back a value of type T together with an int type code.
 */
package com.jalvevex.pilot_education.activity.interfaces;

//解析Bean回调
public interface GetBeanCallBack<T> {
    void getResult(T t,int type);

}
