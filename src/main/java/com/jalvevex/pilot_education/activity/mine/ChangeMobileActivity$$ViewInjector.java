/*
 * Wires ChangeMobileActivity to its layout for ButterKnife: inject finds the EditText and stores
 * it in the target, then attaches debounced click listeners forwarding the delete icon to
 * confirmDelete and the save button to confirmSave. reset clears only that field.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class ChangeMobileActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.mine.ChangeMobileActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description only labels the error raised if this id is missing from the layout.
        view = finder.findRequiredView(source, R.id.change_nick_et, "field 'change_nick_et'");
        target.change_nick_et = finder.castView(view, R.id.change_nick_et, "field 'change_nick_et'");
        view = finder.findRequiredView(source, R.id.delete_nick_iv, "method 'confirmDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.confirmDelete();
            }
        });
        view = finder.findRequiredView(source, R.id.save_btn, "method 'confirmSave'");
        // Debouncing drops rapid repeat taps, so the save handler normally runs once per tap
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.confirmSave();
            }
        });
    }

    /**
     * Click listeners remain on the views; only the field reference is nulled.
     */
    @Override public void reset(T target) {
        target.change_nick_et = null;
    }
}
