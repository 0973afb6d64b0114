/*
 * Wires ChangeLocalActivity to its layout for ButterKnife: inject finds the single EditText and
 * stores it in the target, then attaches debounced click listeners forwarding the delete icon to
 * confirmDelete and the save button to confirmSave. reset clears only the field.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class ChangeLocalActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.mine.ChangeLocalActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.change_local_et, "field 'change_local_et'");
        target.change_local_et = finder.castView(view, R.id.change_local_et, "field 'change_local_et'");
        // The description only labels the error thrown if this id is missing from the layout.
        view = finder.findRequiredView(source, R.id.delete_local_iv, "method 'confirmDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.confirmDelete();
            }
        });
        // Debouncing drops rapid repeat taps, so a double tap on save normally sends one request.
        view = finder.findRequiredView(source, R.id.save_btn, "method 'confirmSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.confirmSave();
            }
        });
    }

    /**
     * Listeners set on the views are left in place; only the field reference is cleared.
     */
    @Override public void reset(T target) {
        target.change_local_et = null;
    }
}
