/*
 * Binds the four BookShopFragment view fields to views found by id in the given source, and reset
 * sets all four back to null. inject looks up each id as a required view and then casts it to the
 * field's declared type.
 */
package com.jalvevex.pilot_education.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class BookShopFragment$$ViewInjector<T extends BookShopFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that ButterKnife raises when the id is missing
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.base_pgv, "field 'base_pgv'");
    target.base_pgv = finder.castView(view, R.id.base_pgv, "field 'base_pgv'");
    view = finder.findRequiredView(source, R.id.base_plv, "field 'base_plv'");
    target.base_plv = finder.castView(view, R.id.base_plv, "field 'base_plv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_default_rl, "field 'top_default_rl'");
    target.top_default_rl = finder.castView(view, R.id.top_default_rl, "field 'top_default_rl'");
  }

  @Override public void reset(T target) {
    target.base_pgv = null;
    target.base_plv = null;
    target.top_title_tv = null;
    target.top_default_rl = null;
  }
}
