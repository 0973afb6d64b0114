/*
 * Pairs a cart entry id with a new quantity; both are fixed at construction and read through
 * getters.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 购物车商品数量修改
 */
public class CountBean {
    private int cartId;
    private int num;

    public CountBean(int cartId, int num) {
        this.cartId = cartId;
        this.num = num;
    }

    public int getCartId() {
        return cartId;
    }

    public int getNum() {
        return num;
    }
}
