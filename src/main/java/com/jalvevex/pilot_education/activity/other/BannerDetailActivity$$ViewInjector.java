/*
 * Copies the WebView with id banner_wv out of the given source into the activity's banner_wv field
 * when ButterKnife injects, and sets it back to null on reset.
 */
package com.jalvevex.pilot_education.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class BannerDetailActivity$$ViewInjector<T extends BannerDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
  }

  /**
   * Drops the activity's reference to the view so it can be released with the layout.
   */
  @Override public void reset(T target) {
    target.banner_wv = null;
  }
}
