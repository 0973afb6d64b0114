/*
 * Copies the WebView with id webview out of the given source into the activity's webview field
 * when ButterKnife injects, and sets that field back to null on reset.
 */
package com.jalvevex.pilot_education.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class BaikeDetailWvActivity$$ViewInjector<T extends BaikeDetailWvActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails
    // during inject rather than as a null field later.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void reset(T target) {
    target.webview = null;
  }
}
