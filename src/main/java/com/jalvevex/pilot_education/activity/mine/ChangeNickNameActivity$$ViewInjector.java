/*
 * Binds ChangeNickNameActivity to its layout through ButterKnife: inject finds the text field and
 * two clickable views in the source, stores the field on the target, and wires the delete and save
 * views to confirmDelete and confirmSave. reset clears the stored field afterwards.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class ChangeNickNameActivity$$ViewInjector<T extends ChangeNickNameActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted text names
        // the member in that error.
        view = finder.findRequiredView(source, R.id.change_nick_et, "field 'change_nick_et'");
        target.change_nick_et = finder.castView(view, R.id.change_nick_et, "field 'change_nick_et'");
        view = finder.findRequiredView(source, R.id.delete_nick_iv, "method 'confirmDelete'");
        // The debouncing listener ignores rapid repeat taps, so a quick double press does not fire
        // twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirmDelete(
                        );
                    }
                }
                );
        view = finder.findRequiredView(source, R.id.save_btn, "method 'confirmSave'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirmSave(
                        );
                    }
                }
                );
    }

    @Override
    public void reset(T target) {
        target.change_nick_et = null;
    }
}
