package com.jalvevex.pilot_education.bean;

/**
 * 订单确认页的商品行 (只作列表元素类型).
 */
public class GoodsBean {
}
