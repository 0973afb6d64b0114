/*
 * Binds the layout views of ResumeJobExprienceInfoActivity to its fields and wires its click
 * handlers, in ButterKnife's injector form. inject looks up each id in source through the Finder,
 * casts the view to the field's declared type and stores it on target. For rows that also carry a
 * handler, it attaches a DebouncingOnClickListener that forwards the tap to the matching method on
 * target. reset undoes only the field side: it nulls every field inject assigned and leaves
 * listeners on the views. inject must run after the layout is set, because every lookup is
 * required and fails when its id is absent.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class ResumeJobExprienceInfoActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.resume.ResumeJobExprienceInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * One local, view, is reused for every lookup, and each setOnClickListener acts on the view
     * found just before it. A lookup inserted between a findRequiredView and its listener would
     * move the listener onto the wrong view. target is final so the anonymous listeners can
     * capture it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the inflated hierarchy, and its error
        // names the field through the quoted description. castView then casts to the type of
        // jobTypeTv and reports a type mismatch with the same text.
        view = finder.findRequiredView(source, R.id.job_type_tv, "field 'jobTypeTv'");
        target.jobTypeTv = finder.castView(view, R.id.job_type_tv, "field 'jobTypeTv'");
        // The description names both the field and the method because this id is used for
        // injection and for the job_typeclick handler.
        view = finder.findRequiredView(source, R.id.rl_mine1_job_type, "field 'rlMine1JobType' and method 'job_typeclick'");
        target.rlMine1JobType = finder.castView(view, R.id.rl_mine1_job_type, "field 'rlMine1JobType'");
        // Replaces any listener already on the row. The anonymous class only forwards the tap, so
        // the activity's method does all the work.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              // The debouncing base class drops a click that arrives before clicks are re-enabled
              // on the main thread, so a fast double tap opens the edit screen once.
              target.job_typeclick();
            }
          });
        // Icon and arrow views are stored but get no listener, so only the views bound together
        // with a method react to taps.
        view = finder.findRequiredView(source, R.id.mine2_Iv, "field 'mine2Iv'");
        target.mine2Iv = finder.castView(view, R.id.mine2_Iv, "field 'mine2Iv'");
        view = finder.findRequiredView(source, R.id.sex_arrow, "field 'sexArrow'");
        target.sexArrow = finder.castView(view, R.id.sex_arrow, "field 'sexArrow'");
        view = finder.findRequiredView(source, R.id.sex_man_Tv, "field 'sexManTv'");
        target.sexManTv = finder.castView(view, R.id.sex_man_Tv, "field 'sexManTv'");
        // Same pattern as the job-type row: the RelativeLayout is both a stored field and the
        // click target, here for job_nameclick, whose result the activity shows in sexManTv.
        view = finder.findRequiredView(source, R.id.rl_job_name, "field 'rlJobName' and method 'job_nameclick'");
        target.rlJobName = finder.castView(view, R.id.rl_job_name, "field 'rlJobName'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.job_nameclick();
            }
          });
        view = finder.findRequiredView(source, R.id.mine3_Iv, "field 'mine3Iv'");
        target.mine3Iv = finder.castView(view, R.id.mine3_Iv, "field 'mine3Iv'");
        view = finder.findRequiredView(source, R.id.company_name_arrow, "field 'companyNameArrow'");
        target.companyNameArrow = finder.castView(view, R.id.company_name_arrow, "field 'companyNameArrow'");
        view = finder.findRequiredView(source, R.id.company_name_Tv, "field 'companyNameTv'");
        target.companyNameTv = finder.castView(view, R.id.company_name_Tv, "field 'companyNameTv'");
        view = finder.findRequiredView(source, R.id.rl_mine3_company_name, "field 'rlMine3CompanyName' and method 'company_nameclick'");
        target.rlMine3CompanyName = finder.castView(view, R.id.rl_mine3_company_name, "field 'rlMine3CompanyName'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.company_nameclick();
            }
          });
        view = finder.findRequiredView(source, R.id.mine4_Iv, "field 'mine4Iv'");
        target.mine4Iv = finder.castView(view, R.id.mine4_Iv, "field 'mine4Iv'");
        view = finder.findRequiredView(source, R.id.department_arrow, "field 'departmentArrow'");
        target.departmentArrow = finder.castView(view, R.id.department_arrow, "field 'departmentArrow'");
        view = finder.findRequiredView(source, R.id.department_Tv, "field 'departmentTv'");
        target.departmentTv = finder.castView(view, R.id.department_Tv, "field 'departmentTv'");
        view = finder.findRequiredView(source, R.id.rl_mine4_department, "field 'rlMine4Department' and method 'departmentclick'");
        target.rlMine4Department = finder.castView(view, R.id.rl_mine4_department, "field 'rlMine4Department'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.departmentclick();
            }
          });
        view = finder.findRequiredView(source, R.id.mine_work_time_Iv, "field 'mineWorkTimeIv'");
        target.mineWorkTimeIv = finder.castView(view, R.id.mine_work_time_Iv, "field 'mineWorkTimeIv'");
        view = finder.findRequiredView(source, R.id.work_time_arrow, "field 'workTimeArrow'");
        target.workTimeArrow = finder.castView(view, R.id.work_time_arrow, "field 'workTimeArrow'");
        // Here the start-date text view itself takes the click, not an enclosing RelativeLayout as
        // in the other rows.
        view = finder.findRequiredView(source, R.id.work_time_start_Tv, "field 'workTimeStartTv' and method 'workTimeclick'");
        target.workTimeStartTv = finder.castView(view, R.id.work_time_start_Tv, "field 'workTimeStartTv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.workTimeclick();
            }
          });
        view = finder.findRequiredView(source, R.id.sex_man_Iv, "field 'sexManIv'");
        target.sexManIv = finder.castView(view, R.id.sex_man_Iv, "field 'sexManIv'");
        // The end-date text is bound to birthdayclick. If either is renamed, the method name and
        // the id must still match the activity's @OnClick annotation.
        view = finder.findRequiredView(source, R.id.work_time_end_Tv, "field 'workTimeEndTv' and method 'birthdayclick'");
        target.workTimeEndTv = finder.castView(view, R.id.work_time_end_Tv, "field 'workTimeEndTv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.birthdayclick();
            }
          });
        // rlWorkTime receives the view with id rl_user_name, matching the @InjectView on that
        // field in the activity.
        view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlWorkTime'");
        target.rlWorkTime = finder.castView(view, R.id.rl_user_name, "field 'rlWorkTime'");
        view = finder.findRequiredView(source, R.id.mine6_Iv, "field 'mine6Iv'");
        target.mine6Iv = finder.castView(view, R.id.mine6_Iv, "field 'mine6Iv'");
        view = finder.findRequiredView(source, R.id.work_content_arrow, "field 'workContentArrow'");
        target.workContentArrow = finder.castView(view, R.id.work_content_arrow, "field 'workContentArrow'");
        view = finder.findRequiredView(source, R.id.work_content_Tv, "field 'workContentTv'");
        target.workContentTv = finder.castView(view, R.id.work_content_Tv, "field 'workContentTv'");
        view = finder.findRequiredView(source, R.id.rl_mine6work_content, "field 'rlMine6workContent' and method 'work_contentclick'");
        target.rlMine6workContent = finder.castView(view, R.id.rl_mine6work_content, "field 'rlMine6workContent'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.work_contentclick();
            }
          });
        view = finder.findRequiredView(source, R.id.mine7_Iv, "field 'mine7Iv'");
        target.mine7Iv = finder.castView(view, R.id.mine7_Iv, "field 'mine7Iv'");
        view = finder.findRequiredView(source, R.id.birthday_arrow, "field 'birthdayArrow'");
        target.birthdayArrow = finder.castView(view, R.id.birthday_arrow, "field 'birthdayArrow'");
        view = finder.findRequiredView(source, R.id.work_achievement_arrow_Tv, "field 'workAchievementArrowTv'");
        target.workAchievementArrowTv = finder.castView(view, R.id.work_achievement_arrow_Tv, "field 'workAchievementArrowTv'");
        view = finder.findRequiredView(source, R.id.rl_mine7_work_achievement, "field 'rlMine7WorkAchievement' and method 'work_achievementclick'");
        target.rlMine7WorkAchievement = finder.castView(view, R.id.rl_mine7_work_achievement, "field 'rlMine7WorkAchievement'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.work_achievementclick();
            }
          });
        view = finder.findRequiredView(source, R.id.mine8_Iv, "field 'mine8Iv'");
        target.mine8Iv = finder.castView(view, R.id.mine8_Iv, "field 'mine8Iv'");
        view = finder.findRequiredView(source, R.id.mine_more_pay_pwd_tv, "field 'mineMorePayPwdTv'");
        target.mineMorePayPwdTv = finder.castView(view, R.id.mine_more_pay_pwd_tv, "field 'mineMorePayPwdTv'");
        view = finder.findRequiredView(source, R.id.pay_pwd_arrow, "field 'payPwdArrow'");
        target.payPwdArrow = finder.castView(view, R.id.pay_pwd_arrow, "field 'payPwdArrow'");
        view = finder.findRequiredView(source, R.id.pay_pwd_arrow_Tv, "field 'payPwdArrowTv'");
        target.payPwdArrowTv = finder.castView(view, R.id.pay_pwd_arrow_Tv, "field 'payPwdArrowTv'");
        // commit_Btn has a handler but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.commit_Btn, "method 'register'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.register();
            }
          });
      }

    /**
     * Nulls every field that inject assigned so the activity stops holding view references. The
     * listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
      target.jobTypeTv = null;
      target.rlMine1JobType = null;
      target.mine2Iv = null;
      target.sexArrow = null;
      target.sexManTv = null;
      target.rlJobName = null;
      target.mine3Iv = null;
      target.companyNameArrow = null;
      target.companyNameTv = null;
      target.rlMine3CompanyName = null;
      target.mine4Iv = null;
      target.departmentArrow = null;
      target.departmentTv = null;
      target.rlMine4Department = null;
      target.mineWorkTimeIv = null;
      target.workTimeArrow = null;
      target.workTimeStartTv = null;
      target.sexManIv = null;
      target.workTimeEndTv = null;
      target.rlWorkTime = null;
      target.mine6Iv = null;
      target.workContentArrow = null;
      target.workContentTv = null;
      target.rlMine6workContent = null;
      target.mine7Iv = null;
      target.birthdayArrow = null;
      target.workAchievementArrowTv = null;
      target.rlMine7WorkAchievement = null;
      target.mine8Iv = null;
      target.mineMorePayPwdTv = null;
      target.payPwdArrow = null;
      target.payPwdArrowTv = null;
    }
  }
