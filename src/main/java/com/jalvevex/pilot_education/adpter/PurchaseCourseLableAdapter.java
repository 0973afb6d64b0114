package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.PurchaseLableBean;

import java.util.List;

/**
 * Course-type labels of the purchase filter popup; they look and behave like the grade labels.
 */
public class PurchaseCourseLableAdapter extends PurchaseLableAdapter {

    public PurchaseCourseLableAdapter(Context context, List<PurchaseLableBean.DataEntity> list) {
        super(context, list);
    }
}
