/*
 * Holds an id and a name, set once by the constructor and exposed by no getters.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 当前选择的开通城市, 由 SharePreferenceUtils 保存.
 */
public class Area {

    private String id;
    private String name;

    public Area(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
