package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.LableBean;

import java.util.List;

/**
 * Category labels in a list; the label at the selected position is highlighted.
 */
public class LableAdapter extends SelectableLableAdapter<LableBean.DataEntity> {

    public LableAdapter(Context context, List<LableBean.DataEntity> list) {
        super(context, list);
    }

    @Override
    protected String getName(LableBean.DataEntity bean) {
        return bean.getName();
    }
}
