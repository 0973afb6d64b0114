/*
 * The outer and middle classes have no members; only GuessYouLikeBean carries an image address and
 * a title, each null until assigned.
 */
package com.jalvevex.pilot_education.bean;

/**
 * "Guess you like" entries shown by IndexGoodsNewsLvAdapter.
 */
public class IndexGoodsGroupingTestBean {

    public static class DataBean {

        public static class GuessYouLikeBean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
