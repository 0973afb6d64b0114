/*
 * Models a cart reply as data.datas, a list of DatasEntity order lines. The outer two levels have
 * only getters, so their fields are filled by whatever writes private fields directly and stay
 * null otherwise. DatasEntity also has a full constructor for building a line by hand. Only
 * DatasEntity implements Serializable, so a list of lines can be stored in a Bundle while the
 * wrappers cannot.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车. DatasEntity is one order line; the goods detail screens build it for buy-now and the
 * order screens receive a list of them in CONFIG_INENT_ORDER_BEAN_LIST. cart_id is -1 when the
 * line does not come from the cart.
 */
public class ShopCartBean {

    /**
     * Null until a reply is parsed into this object; callers should check it before calling
     * getDatas.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        /**
         * Serializable so lines can be passed between screens; every field is a primitive or
         * String, so no extra work is needed to serialize it.
         */
        public static class DatasEntity implements Serializable {

            private String title;
            /**
             * Prices are doubles, so totals built from them can carry binary rounding, for example
             * 0.1 + 0.2 giving 0.30000000000000004, and should be rounded before display.
             */
            private double price;
            private int cart_id;
            /**
             * Quantity of this line; a line total is price times count, e.g. 19.9 × 3 = 59.7
             * before rounding.
             */
            private int count;
            private double market_price;
            private String feature_labels;
            private int goods_id;
            private String price_label;
            private double mark;
            private String img;
            private String freight;

            /**
             * Eleven positional arguments mixing double, int and String; price, market_price and
             * mark are all doubles, so swapping them compiles without error.
             */
            public DatasEntity(String title, double price, int cart_id, int count, double market_price,
                               String feature_labels, int goods_id, String price_label, double mark, String img,
                               String freight) {
                this.title = title;
                this.price = price;
                this.cart_id = cart_id;
                this.count = count;
                this.market_price = market_price;
                this.feature_labels = feature_labels;
                this.goods_id = goods_id;
                this.price_label = price_label;
                this.mark = mark;
                this.img = img;
                this.freight = freight;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public int getCart_id() {
                return cart_id;
            }

            public int getCount() {
                return count;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getFreight() {
                return freight;
            }
        }
    }
}
