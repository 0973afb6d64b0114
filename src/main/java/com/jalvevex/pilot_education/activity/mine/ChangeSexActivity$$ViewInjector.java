/*
 * Binds ChangeSexActivity to its layout with ButterKnife: inject stores the three marker image
 * views on the target and attaches a debouncing click listener to each of the three option rows.
 * All three listeners call the same confirmSave, passing the tapped row so the target can tell the
 * rows apart by id. reset drops the marker references, but the listeners stay on the views.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class ChangeSexActivity$$ViewInjector<T extends ChangeSexActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if its id is missing, naming the field or method from the
        // quoted text.
        view = finder.findRequiredView(source, R.id.sex_man_iv, "field 'sex_man_iv'");
        target.sex_man_iv = finder.castView(view, R.id.sex_man_iv, "field 'sex_man_iv'");
        view = finder.findRequiredView(source, R.id.sex_woman_iv, "field 'sex_woman_iv'");
        target.sex_woman_iv = finder.castView(view, R.id.sex_woman_iv, "field 'sex_woman_iv'");
        view = finder.findRequiredView(source, R.id.sex_secret_iv, "field 'sex_secret_iv'");
        target.sex_secret_iv = finder.castView(view, R.id.sex_secret_iv, "field 'sex_secret_iv'");
        view = finder.findRequiredView(source, R.id.rl_sex_man, "method 'confirmSave'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Forwarding p0 is what lets confirmSave branch on the row's id.
                        target.confirmSave(
                                p0
                        );
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.rl_sex_woman, "method 'confirmSave'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirmSave(
                                p0
                        );
                    }
                }
                );
        // This third row reaches confirmSave's fallback branch, because only the first two rows
        // are matched by id.
        view = finder.findRequiredView(source, R.id.rl_sex_secret, "method 'confirmSave'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirmSave(
                                p0
                        );
                    }
                }
                );
    }

    @Override
    public void reset(T target) {
        target.sex_man_iv = null;
        target.sex_woman_iv = null;
        target.sex_secret_iv = null;
    }
}
