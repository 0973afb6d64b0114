/*
 * Binds GCFrag's single view field: inject looks up base_rv by id in the source, failing if the
 * view is absent, and casts it into the field, while reset clears the field again.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.jalvevex.pilot_education.R;

public class GCFrag$$ViewInjector<T extends com.jalvevex.pilot_education.activity.goods.GCFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_rv, "field 'base_rv'");
        target.base_rv = finder.castView(view, R.id.base_rv, "field 'base_rv'");
    }

    @Override public void reset(T target) {
        target.base_rv = null;
    }
}
