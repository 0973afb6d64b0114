/*
 * Fills one resume work-experience row from a ResumeJobExpriencebean: the company name as title,
 * start and end times as "start - end", and the job name followed by the job type, two spaces
 * apart, in the same row layout used for education entries.
 */
package com.jalvevex.pilot_education.adpter;

import android.content.Context;

import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;

import java.util.List;

/**
 * Work experience of the resume: company, period, and job name with job type.
 */
public class ResumeJobExperienceLvAdapter extends ResumeExperienceLvAdapter<ResumeJobExpriencebean> {

    public ResumeJobExperienceLvAdapter(Context context, List<ResumeJobExpriencebean> list) {
        super(context, list);
    }

    @Override
    protected void bindRow(ViewHolder holder, ResumeJobExpriencebean bean) {
        holder.item_title_tv.setText("" + bean.getCompany_name());
        holder.item_time_tv.setText(bean.getWork_time_start() + " - " + bean.getWork_time_end());
        holder.item_name_tv.setText(bean.getJob_name() + "  " + bean.getJob_type());
    }
}
