/*
 * Binds CertificationRulesActivity's WebView field to the layout view with that id for
 * ButterKnife. reset clears the field reference.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class CertificationRulesActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.mine.CertificationRulesActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.introduce_function_wv, "field 'introduce_functionWv'");
        target.introduce_functionWv = finder.castView(view, R.id.introduce_function_wv, "field 'introduce_functionWv'");
    }

    @Override public void reset(T target) {
        // Only the reference is dropped; the WebView itself is not destroyed here.
        target.introduce_functionWv = null;
    }
}
