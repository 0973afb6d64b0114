/*
 * Carries one order detail reply as nested mutable objects. The outer holder keeps a code string
 * and one DataEntity, which points to a delivery address, an order header and a list of goods
 * lines. Every class here relies on the implicit no-argument constructor, so a fresh instance has
 * null references and zero numbers until the setters run. Nothing validates, converts or derives
 * values, and each getter returns exactly what its setter stored, so callers must check for null
 * before walking from the holder down to the nested entities.
 */
package com.jalvevex.pilot_education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for one order detail reply: a String code and a DataEntity with the address, order header
 * and goods lines. This outer class and the nested entity classes all implement Serializable.
 */
public class OrderDetailBean2 implements Serializable {

    /**
     * Null until setData is called, so getData().getOrder_info() on an unfilled holder throws
     * NullPointerException.
     */
    private DataEntity data;
    /**
     * Kept as a String rather than a number, so any test against it must be a string comparison.
     */
    private String code;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    /**
     * Groups the three parts of the detail; each reference is independent and any of them may be
     * null.
     */
    public static class DataEntity implements Serializable {

        private AddressInfoEntity address_info;
        private OrderInfoEntity order_info;
        /**
         * setGoods_info keeps the caller's list reference and getGoods_info hands that same list
         * back, so an edit made on either side shows up in the entity.
         */
        private List<GoodsInfoEntity> goods_info;

        public void setAddress_info(AddressInfoEntity address_info) {
            this.address_info = address_info;
        }

        public void setOrder_info(OrderInfoEntity order_info) {
            this.order_info = order_info;
        }

        public void setGoods_info(List<GoodsInfoEntity> goods_info) {
            this.goods_info = goods_info;
        }

        public AddressInfoEntity getAddress_info() {
            return address_info;
        }

        public OrderInfoEntity getOrder_info() {
            return order_info;
        }

        public List<GoodsInfoEntity> getGoods_info() {
            return goods_info;
        }

        /**
         * Delivery address record with plain fields only; the int city code is not resolved to a
         * name anywhere in this class.
         */
        public static class AddressInfoEntity implements Serializable {

            private int id;
            private String status;
            private String address;
            private String name;
            /**
             * Longitude and latitude are separate doubles with no range check. An unset instance
             * reports 0.0 for both, which is a valid coordinate, so zero alone does not prove the
             * value was absent.
             */
            private double lng;
            /**
             * Shares its name with user_id in OrderInfoEntity, but the two are separate fields and
             * nothing keeps them equal.
             */
            private int user_id;
            private double lat;
            private int city;
            private String mobile;

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public double getLng() {
                return lng;
            }

            public int getUser_id() {
                return user_id;
            }

            public double getLat() {
                return lat;
            }

            public int getCity() {
                return city;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Order header holding money figures, status strings and timestamps.
         */
        public static class OrderInfoEntity implements Serializable {

            /**
             * Every time field in this class is a raw String with no parsing, so its format is
             * whatever the setter received.
             */
            private String settle_time;
            /**
             * pay_code, pay_status and pay_method are three independent strings, and no
             * combination of them is enforced.
             */
            private String pay_code;
            private String remark;
            private String type;
            /**
             * other_discount, red_packet_money, voucher_money, total_money and freight are
             * separate doubles. This class never adds or subtracts them, so total_money agrees
             * with the others only if the data that filled it does.
             */
            private double other_discount;
            private String pay_status;
            private int id;
            private String expect_time;
            private double red_packet_money;
            private double voucher_money;
            private int user_id;
            private String refund_status;
            /**
             * id, user_id and shop_id are ints, but this field, voucher_id and red_packet_id are
             * Strings. An absent value can therefore be null here, but only 0 in the int fields.
             */
            private String dispatch_user_id;
            private String review_status;
            private double total_money;
            private String logistics_company;
            private String voucher_id;
            private String settle_status;
            private int shop_id;
            private String status;
            private String ps_method;
            private String finish_time;
            /**
             * An order-level code, separate from the reply code held on OrderDetailBean2.
             */
            private String code;
            private String logistics_no;
            private String red_packet_id;
            private String pay_method;
            private String update_time;
            private String create_time;
            private double freight;
            /**
             * A String, not a boolean, so callers test its text.
             */
            private String locked;

            public void setSettle_time(String settle_time) {
                this.settle_time = settle_time;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setOther_discount(double other_discount) {
                this.other_discount = other_discount;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setExpect_time(String expect_time) {
                this.expect_time = expect_time;
            }

            public void setRed_packet_money(double red_packet_money) {
                this.red_packet_money = red_packet_money;
            }

            public void setVoucher_money(double voucher_money) {
                this.voucher_money = voucher_money;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setRefund_status(String refund_status) {
                this.refund_status = refund_status;
            }

            public void setDispatch_user_id(String dispatch_user_id) {
                this.dispatch_user_id = dispatch_user_id;
            }

            public void setReview_status(String review_status) {
                this.review_status = review_status;
            }

            public void setTotal_money(double total_money) {
                this.total_money = total_money;
            }

            public void setLogistics_company(String logistics_company) {
                this.logistics_company = logistics_company;
            }

            public void setVoucher_id(String voucher_id) {
                this.voucher_id = voucher_id;
            }

            public void setSettle_status(String settle_status) {
                this.settle_status = settle_status;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPs_method(String ps_method) {
                this.ps_method = ps_method;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
            }

            public void setRed_packet_id(String red_packet_id) {
                this.red_packet_id = red_packet_id;
            }

            public void setPay_method(String pay_method) {
                this.pay_method = pay_method;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public void setLocked(String locked) {
                this.locked = locked;
            }

            public String getSettle_time() {
                return settle_time;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public double getOther_discount() {
                return other_discount;
            }

            public String getPay_status() {
                return pay_status;
            }

            public int getId() {
                return id;
            }

            public String getExpect_time() {
                return expect_time;
            }

            public double getRed_packet_money() {
                return red_packet_money;
            }

            public double getVoucher_money() {
                return voucher_money;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public String getDispatch_user_id() {
                return dispatch_user_id;
            }

            public String getReview_status() {
                return review_status;
            }

            public double getTotal_money() {
                return total_money;
            }

            public String getLogistics_company() {
                return logistics_company;
            }

            public String getVoucher_id() {
                return voucher_id;
            }

            public String getSettle_status() {
                return settle_status;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getStatus() {
                return status;
            }

            public String getPs_method() {
                return ps_method;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getCode() {
                return code;
            }

            public String getLogistics_no() {
                return logistics_no;
            }

            public String getRed_packet_id() {
                return red_packet_id;
            }

            public String getPay_method() {
                return pay_method;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public double getFreight() {
                return freight;
            }

            public String getLocked() {
                return locked;
            }
        }

        /**
         * One goods line of the order.
         */
        public static class GoodsInfoEntity implements Serializable {

            private int id;
            private String title;
            /**
             * Unit price and count are stored apart. The line amount (price 12.5 with count 2
             * would make 25.0) is not computed in this class.
             */
            private double price;
            /**
             * A String, while goods_id and order_id are ints.
             */
            private String activity_id;
            private int count;
            private String status;
            private int goods_id;
            private String img;
            private String refund_status;
            /**
             * Nothing ties this to OrderInfoEntity.id, so a mismatch goes undetected.
             */
            private int order_id;
            private String speces;

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setRefund_status(String refund_status) {
                this.refund_status = refund_status;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setSpeces(String speces) {
                this.speces = speces;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public int getCount() {
                return count;
            }

            public String getStatus() {
                return status;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getSpeces() {
                return speces;
            }
        }
    }
}
