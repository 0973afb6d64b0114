/*
 * count is an int and price a double; no total is computed here.
 */
package com.jalvevex.pilot_education.bean;

/**
 * One goods line of an order.
 */
public class OrderGoodsBean {

    private int count;
    private String title;
    private double price;

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
