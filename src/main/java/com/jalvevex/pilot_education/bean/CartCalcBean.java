/*
 * Bundles the checkout options for an order: voucher id, a type, freight, voucher amount and a
 * remark. They are fixed at construction and read through getters and toString.
 */
package com.jalvevex.pilot_education.bean;

/**
 * 订单结算: 代金券, 运费和备注
 */
public class CartCalcBean {
    private int voucherId;
    private int type;
    private double freight;
    private double voucherMoney;
    private String remark;

    public CartCalcBean(int voucherId, int type, double freight, double voucherMoney, String remark) {
        this.voucherId = voucherId;
        this.type = type;
        this.freight = freight;
        this.voucherMoney = voucherMoney;
        this.remark = remark;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public double getFreight() {
        return freight;
    }

    /**
     * The double field is autoboxed into a Double here, so callers receive an object rather than a
     * primitive.
     */
    public Double getVoucherMoney() {
        return voucherMoney;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return "CartCalcBean{voucherId=" + voucherId + ", type=" + type + ", freight=" + freight
                + ", voucherMoney=" + voucherMoney + ", remark=" + remark + "}";
    }
}
