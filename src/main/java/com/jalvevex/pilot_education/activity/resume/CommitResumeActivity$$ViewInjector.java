/*
 * Binds the resume screen's views to fields of CommitResumeActivity and wires its click handlers,
 * in ButterKnife's injector form. inject looks up each view by resource id in the source, casts it
 * to the field's type and assigns it. Four of those views also get debounced click listeners that
 * call the activity's handler methods, and one extra view gets a listener with no field. reset is
 * the counterpart to inject and clears the ten view fields so the activity no longer holds them
 * after unbinding.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

/**
 * Bounding T to CommitResumeActivity lets the injector write the activity's package-private fields
 * directly and call its click methods without reflection.
 */
public class CommitResumeActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.resume.CommitResumeActivity> implements ButterKnife.Injector<T> {

    /**
     * Each binding takes two steps: findRequiredView locates the view in source and fails with the
     * quoted description if the id is absent, then castView converts it to the field's declared
     * type. The single local view is reused, so a listener must be attached before view is
     * reassigned.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = (View) finder.findRequiredView(source, R.id.minesexTv, "field 'minesexTv'");
        target.minesexTv = finder.castView(view, R.id.minesexTv, "field 'minesexTv'");
        view = (View) finder.findRequiredView(source, R.id.mine_nickname, "field 'mine_nickname'");
        target.mine_nickname = finder.castView(view, R.id.mine_nickname, "field 'mine_nickname'");
        view = (View) finder.findRequiredView(source, R.id.advantage_tv, "field 'advantage_tv'");
        target.advantage_tv = finder.castView(view, R.id.advantage_tv, "field 'advantage_tv'");
        view = (View) finder.findRequiredView(source, R.id.edit_mod_resume, "field 'editModResume' and method 'edit_mod_resume'");
        target.editModResume = finder.castView(view, R.id.edit_mod_resume, "field 'editModResume'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.edit_mod_resume();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.work_experience_lv, "field 'workExperienceLv'");
        target.workExperienceLv = finder.castView(view, R.id.work_experience_lv, "field 'workExperienceLv'");
        view = (View) finder.findRequiredView(source, R.id.edit_mod_work_experience, "field 'editModWorkExperience' and method 'work_experience'");
        target.editModWorkExperience = finder.castView(view, R.id.edit_mod_work_experience, "field 'editModWorkExperience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.work_experience();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.educational_experience_lv, "field 'educationalExperienceLv'");
        target.educationalExperienceLv = finder.castView(view, R.id.educational_experience_lv, "field 'educationalExperienceLv'");
        view = (View) finder.findRequiredView(source, R.id.edit_mod_educational_experience, "field 'editModEducationalExperience' and method 'educational_experience'");
        target.editModEducationalExperience = finder.castView(view, R.id.edit_mod_educational_experience, "field 'editModEducationalExperience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.educational_experience();
            }
        });
        // The submit button's handler is named register. The description names both the field and
        // the method, so a missing id reports both.
        view = (View) finder.findRequiredView(source, R.id.commit_Btn, "field 'commitBtn' and method 'register'");
        target.commitBtn = finder.castView(view, R.id.commit_Btn, "field 'commitBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.register();
            }
        });
        // This row has only a click listener and no field binding, so reset has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.rl_mine1_advantage, "method 'advantage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.advantage();
            }
        });
    }

    /**
     * Nulls exactly the fields that inject assigned. The listeners set on the views are left in
     * place.
     */
    public void reset(T target) {
        target.imageView = null;
        target.minesexTv = null;
        target.mine_nickname = null;
        target.advantage_tv = null;
        target.editModResume = null;
        target.workExperienceLv = null;
        target.editModWorkExperience = null;
        target.educationalExperienceLv = null;
        target.editModEducationalExperience = null;
        target.commitBtn = null;
    }
}
