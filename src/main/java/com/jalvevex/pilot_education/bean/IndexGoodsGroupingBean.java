/*
 * Holds two lists under data: home banner entries with an image and a description, and
 * guess-you-like goods with an int id, image, title and price. Each list may be null on its own,
 * so a caller checks them separately.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 首页展示返回: banner images and the "guess you like" goods.
 */
public class IndexGoodsGroupingBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<HomeImgEntity> homeImg;
        private List<GuessYouLikeEntity> guessYouLike;

        public List<HomeImgEntity> getHomeImg() {
            return homeImg;
        }

        public List<GuessYouLikeEntity> getGuessYouLike() {
            return guessYouLike;
        }

        public static class HomeImgEntity {

            /**
             * Text paired with the banner image; nothing here parses or checks it.
             */
            private String img;
            private String description;

            public String getImg() {
                return img;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class GuessYouLikeEntity {

            /**
             * An int id, read as 0 when unset.
             */
            private int id;
            private String img;
            private String title;
            /**
             * A double that reads 0.0 when unset; display formatting is left to the caller.
             */
            private double price;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
