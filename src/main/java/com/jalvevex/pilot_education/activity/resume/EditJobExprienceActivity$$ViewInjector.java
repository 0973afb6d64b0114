/*
 * Binds the job-experience edit screen's layout views into its annotated fields and hooks the
 * confirm button to its confirm method. ButterKnife calls inject after the content view is set,
 * and reset later to release the fields.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class EditJobExprienceActivity$$ViewInjector<T extends com.jalvevex.pilot_education.activity.resume.EditJobExprienceActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. findRequiredView reports an error that
        // includes the quoted description if an id is absent, so the layout must contain every id
        // listed.
        View view;
        view = finder.findRequiredView(source, R.id.detail_title_et, "field 'detail_title_et'");
        target.detail_title_et = finder.castView(view, R.id.detail_title_et, "field 'detail_title_et'");
        view = finder.findRequiredView(source, R.id.detail_type_tv, "field 'detail_type_tv'");
        target.detail_type_tv = finder.castView(view, R.id.detail_type_tv, "field 'detail_type_tv'");
        view = finder.findRequiredView(source, R.id.detail_content_et, "field 'detail_content_et'");
        target.detail_content_et = finder.castView(view, R.id.detail_content_et, "field 'detail_content_et'");
        view = finder.findRequiredView(source, R.id.detail_counts_tv, "field 'detail_counts_tv'");
        target.detail_counts_tv = finder.castView(view, R.id.detail_counts_tv, "field 'detail_counts_tv'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        // No field keeps the button; it is fetched only to attach a listener. The debouncing
        // listener ignores a click that arrives while an earlier one is still being handled, so
        // confirm fires once per tap.
        view = finder.findRequiredView(source, R.id.confirm_Btn, "method 'confirm'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.confirm();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Reset clears only these five fields; the button's listener is left in place.
        target.detail_title_et = null;
        target.detail_type_tv = null;
        target.detail_content_et = null;
        target.detail_counts_tv = null;
        target.container = null;
    }
}
