package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.PurchaseLableBean;

import java.util.List;

/**
 * Grade or course-type labels in the purchase filter popup grid; the selected one is highlighted.
 */
public class PurchaseLableAdapter extends SelectableLableAdapter<PurchaseLableBean.DataEntity> {

    public PurchaseLableAdapter(Context context, List<PurchaseLableBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected String getName(PurchaseLableBean.DataEntity bean) {
        return bean.getName();
    }
}
