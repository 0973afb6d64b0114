/*
 * The outer class has no members; only the nested DataEntity carries an image address and a name.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 图片加名称的格子项 (FruitGvAdapter).
 */
public class FruitsBean {

    public static class DataEntity {

        private String img;
        private String name;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
