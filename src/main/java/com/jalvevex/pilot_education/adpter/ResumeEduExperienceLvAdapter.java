/*
 * Fills one resume education row from a ResumeEduExpriencebean: the school as title, start and end
 * times joined as "start - end", and the major followed by the degree, two spaces apart, in the
 * shared experience row layout.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;

import java.util.List;

/**
 * Education of the resume: school, period, and major with degree.
 */
public class ResumeEduExperienceLvAdapter extends ResumeExperienceLvAdapter<ResumeEduExpriencebean> {

    public ResumeEduExperienceLvAdapter(Context context, List<ResumeEduExpriencebean> list) {
        super(context, list);
    }

    @Override
    protected void bindRow(ViewHolder holder, ResumeEduExpriencebean bean) {
        holder.item_title_tv.setText("" + bean.getSchool());
        holder.item_time_tv.setText(bean.getWork_time_start() + " - " + bean.getWork_time_end());
        holder.item_name_tv.setText(bean.getMajor() + "  " + bean.getEducation());
    }
}
