/*
 * Wraps the voucher list reply as a list of DataBean entries, each holding an id, a discount
 * amount, a minimum order amount and an end time.
 */
package com.jalvevex.pilot_education.bean;

import java.util.List;

/**
 * 我的优惠券列表返回 (voucher/list): each voucher takes money off an order of at least
 * need_money.
 */
public class VoucherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * money is the amount taken off and need_money the order minimum; with money 10 and
         * need_money 100, an order of 100 or more qualifies.
         */
        private double money;
        private double need_money;
        /**
         * End time is kept as raw text; nothing here parses or compares it.
         */
        private String end_time;

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public double getNeed_money() {
            return need_money;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
