/*
 * Binds the WebView with id introduce_function_wv into CommonProblemActivity's field when inject
 * runs, and clears that field in reset.
 */
package com.jalvevex.pilot_education.activity.more;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class CommonProblemActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.more.CommonProblemActivity>
    implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, and the quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.introduce_function_wv, "field 'introduce_functionWv'");
        target.introduce_functionWv = finder.castView(view, R.id.introduce_function_wv, "field 'introduce_functionWv'");
    }

    @Override public void reset(T target) {
        target.introduce_functionWv = null;
    }
}
