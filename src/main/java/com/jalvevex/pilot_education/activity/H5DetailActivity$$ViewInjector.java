/*
 * Generated ButterKnife binder: inject looks up the required banner_wv view in the source, casts
 * it to the field's WebView type and assigns it, and reset clears the field again.
 */
package com.jalvevex.pilot_education.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class H5DetailActivity$$ViewInjector<T extends H5DetailActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
  }

  @Override public void reset(T target) {
    target.banner_wv = null;
  }
}
