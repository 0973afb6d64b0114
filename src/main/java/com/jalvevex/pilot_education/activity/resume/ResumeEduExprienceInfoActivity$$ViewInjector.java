/*
 * Binds the education-experience screen's layout views to the activity's fields and attaches six
 * click handlers. inject finds each view id in the source and casts it to the field's widget type.
 * For the clickable views it also attaches a debouncing listener that calls back into the target
 * activity. reset later nulls the same view fields. inject must run after the source's layout has
 * been set, because every lookup is required.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * Generic over T, so the same injector also serves subclasses of the activity; ButterKnife locates
 * it through the $$ViewInjector class-name suffix.
 */
public class ResumeEduExprienceInfoActivity$$ViewInjector<T extends ResumeEduExprienceInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls looks up one view and then casts it. The description string only feeds
     * the error thrown when an id is missing or the widget has another type. So a layout that
     * drops or retypes any of these ids fails here, as soon as injection runs.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.job_type_tv, "field 'jobTypeTv'");
        target.jobTypeTv = (TextView) finder.castView(view, R.id.job_type_tv, "field 'jobTypeTv'");
        // The school row is stored and is also clickable. The same local view is reused for the
        // listener below, so the listener has to be attached before view is reassigned to the next
        // lookup.
        view = finder.findRequiredView(source, R.id.rl_mine1_school, "field 'rlMine1School' and method 'job_typeclick'");
        target.rlMine1School = (RelativeLayout) finder.castView(view, R.id.rl_mine1_school, "field 'rlMine1School'");
        // DebouncingOnClickListener ignores a click that follows too closely after one it has just
        // handled, so a rapid double tap opens the editor only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.job_typeclick();
                }
            });
        view = finder.findRequiredView(source, R.id.mine3_Iv, "field 'mine3Iv'");
        target.mine3Iv = (ImageView) finder.castView(view, R.id.mine3_Iv, "field 'mine3Iv'");
        view = finder.findRequiredView(source, R.id.company_name_arrow, "field 'companyNameArrow'");
        target.companyNameArrow = (ImageView) finder.castView(view, R.id.company_name_arrow, "field 'companyNameArrow'");
        view = finder.findRequiredView(source, R.id.company_name_Tv, "field 'companyNameTv'");
        target.companyNameTv = (TextView) finder.castView(view, R.id.company_name_Tv, "field 'companyNameTv'");
        // Despite the field name, this row opens the major editor through job_nameclick.
        view = finder.findRequiredView(source, R.id.rl_mine3_major, "field 'rlMine3Major' and method 'job_nameclick'");
        target.rlMine3Major = (RelativeLayout) finder.castView(view, R.id.rl_mine3_major, "field 'rlMine3Major'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.job_nameclick();
                }
            });
        view = finder.findRequiredView(source, R.id.mine4_Iv, "field 'mine4Iv'");
        target.mine4Iv = (ImageView) finder.castView(view, R.id.mine4_Iv, "field 'mine4Iv'");
        view = finder.findRequiredView(source, R.id.department_arrow, "field 'departmentArrow'");
        target.departmentArrow = (ImageView) finder.castView(view, R.id.department_arrow, "field 'departmentArrow'");
        view = finder.findRequiredView(source, R.id.department_Tv, "field 'departmentTv'");
        target.departmentTv = (TextView) finder.castView(view, R.id.department_Tv, "field 'departmentTv'");
        // This row calls company_nameclick, which opens the education-level editor.
        view = finder.findRequiredView(source, R.id.rl_mine4_education, "field 'rlMine4Education' and method 'company_nameclick'");
        target.rlMine4Education = (RelativeLayout) finder.castView(view, R.id.rl_mine4_education, "field 'rlMine4Education'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.company_nameclick();
                }
            });
        view = finder.findRequiredView(source, R.id.mine_work_time_Iv, "field 'mineWorkTimeIv'");
        target.mineWorkTimeIv = (ImageView) finder.castView(view, R.id.mine_work_time_Iv, "field 'mineWorkTimeIv'");
        view = finder.findRequiredView(source, R.id.work_time_arrow, "field 'workTimeArrow'");
        target.workTimeArrow = (ImageView) finder.castView(view, R.id.work_time_arrow, "field 'workTimeArrow'");
        // Here the start-date label itself is the click target, not an enclosing row.
        view = finder.findRequiredView(source, R.id.work_time_start_Tv, "field 'workTimeStartTv' and method 'workTimeclick'");
        target.workTimeStartTv = (TextView) finder.castView(view, R.id.work_time_start_Tv, "field 'workTimeStartTv'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.workTimeclick();
                }
            });
        view = finder.findRequiredView(source, R.id.sex_man_Iv, "field 'sexManIv'");
        target.sexManIv = (TextView) finder.castView(view, R.id.sex_man_Iv, "field 'sexManIv'");
        // The end-date label calls birthdayclick, which in the activity makes the shared picker
        // fill the end date.
        view = finder.findRequiredView(source, R.id.work_time_end_Tv, "field 'workTimeEndTv' and method 'birthdayclick'");
        target.workTimeEndTv = (TextView) finder.castView(view, R.id.work_time_end_Tv, "field 'workTimeEndTv'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.birthdayclick();
                }
            });
        // The field rlWorkTime is bound to the rl_user_name id; the id, not the field name,
        // decides which view is used.
        view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlWorkTime'");
        target.rlWorkTime = (RelativeLayout) finder.castView(view, R.id.rl_user_name, "field 'rlWorkTime'");
        view = finder.findRequiredView(source, R.id.record_arrow, "field 'recordArrow'");
        target.recordArrow = (ImageView) finder.castView(view, R.id.record_arrow, "field 'recordArrow'");
        view = finder.findRequiredView(source, R.id.detail_type_tv, "field 'detailTypeTv'");
        target.detailTypeTv = (TextView) finder.castView(view, R.id.detail_type_tv, "field 'detailTypeTv'");
        view = finder.findRequiredView(source, R.id.detail_type_rl, "field 'detailTypeRl'");
        target.detailTypeRl = (RelativeLayout) finder.castView(view, R.id.detail_type_rl, "field 'detailTypeRl'");
        view = finder.findRequiredView(source, R.id.school_achievement_et, "field 'schoolAchievementEt'");
        target.schoolAchievementEt = (EditText) finder.castView(view, R.id.school_achievement_et, "field 'schoolAchievementEt'");
        view = finder.findRequiredView(source, R.id.detail_counts_tv, "field 'detailCountsTv'");
        target.detailCountsTv = (TextView) finder.castView(view, R.id.detail_counts_tv, "field 'detailCountsTv'");
        // The submit button gets only a listener and no field, so nothing for it appears in reset.
        view = finder.findRequiredView(source, R.id.commit_Btn, "method 'register'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.register();
                }
            });
    }

    /**
     * Clears each view reference that inject set, so the target no longer holds the views.
     * Listeners already attached to those views are left in place.
     */
    @Override public void reset(T target) {
        target.jobTypeTv = null;
        target.rlMine1School = null;
        target.mine3Iv = null;
        target.companyNameArrow = null;
        target.companyNameTv = null;
        target.rlMine3Major = null;
        target.mine4Iv = null;
        target.departmentArrow = null;
        target.departmentTv = null;
        target.rlMine4Education = null;
        target.mineWorkTimeIv = null;
        target.workTimeArrow = null;
        target.workTimeStartTv = null;
        target.sexManIv = null;
        target.workTimeEndTv = null;
        target.rlWorkTime = null;
        target.recordArrow = null;
        target.detailTypeTv = null;
        target.detailTypeRl = null;
        target.schoolAchievementEt = null;
        target.detailCountsTv = null;
    }
}
