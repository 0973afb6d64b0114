/*
 * Holds a province and a city given to the constructor; the class has no getters or setters.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 定位得到的省份和城市, 由 SharePreferenceUtils 保存.
 */
public class AreaLimited {

    private String province;
    private String city;

    public AreaLimited(String province, String city) {
        this.province = province;
        this.city = city;
    }
}
