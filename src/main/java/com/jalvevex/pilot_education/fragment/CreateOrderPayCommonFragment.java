/*
 * Base for order-payment fragments. It holds order and payment fields, a protected progress
 * dialog, empty showDialog and showDeleteDialog hooks, and a shopping-cart flag read from the
 * hosting activity's intent when the fragment is attached.
 */
package com.jalvevex.pilot_education.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class CreateOrderPayCommonFragment extends BaseFragment {
    
    private int mProductType;
    /**
     * 支付方式
     */
    private int mPayMethod;
    /**
     * 商品名称
     */
    private String mProductName;
    /**
     * 商品订单Id
     */
    private String mOrderId;
    /**
     * 订单的支付金额
     */
    private String mPayMoney;

    protected ProgressDialog mProgressDialog;

    public interface PayCallBack {
        void onPaySuccess();
    }

    protected void showDialog() {
    }

    protected void showDeleteDialog() {
    }

    /**
     * 是不是从购物车进来的?
     */
    protected boolean mIsFromShopCar;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The flag defaults to true when the intent has no boolean "from_where" extra.
        mIsFromShopCar = activity.getIntent().getBooleanExtra("from_where", true);
    }
}
