/*
 * Wires CertificationActivity to its layout for ButterKnife: inject looks up two EditTexts and
 * stores them in the target's fields, then attaches click listeners that forward the commit and
 * top-right buttons to jumpToNext and jumpToCertificationRules. reset clears only the two field
 * references.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class CertificationActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.mine.CertificationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error if the id is absent; the description string only
        // labels that error.
        view = finder.findRequiredView(source, R.id.certification_name_et, "field 'certification_name_et'");
        target.certification_name_et = finder.castView(view, R.id.certification_name_et, "field 'certification_name_et'");
        view = finder.findRequiredView(source, R.id.certification_company_et, "field 'certification_company_et'");
        target.certification_company_et = finder.castView(view, R.id.certification_company_et, "field 'certification_company_et'");
        view = finder.findRequiredView(source, R.id.commit_Btn, "method 'jumpToNext'");
        // The debouncing listener ignores rapid repeat taps, so a quick double tap on the commit
        // button normally triggers one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.jumpToNext();
            }
        });
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'jumpToCertificationRules'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.jumpToCertificationRules();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.certification_name_et = null;
        target.certification_company_et = null;
    }
}
