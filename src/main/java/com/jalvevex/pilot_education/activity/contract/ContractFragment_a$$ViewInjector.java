/*
 * Wires the banner_wv WebView into a ContractFragment_a: inject finds the view by id in the source
 * and casts it into the field, and reset sets that field back to null.
 */
package com.jalvevex.pilot_education.activity.contract;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class ContractFragment_a$$ViewInjector<T extends ContractFragment_a> implements ButterKnife.Injector<T> {
  public ContractFragment_a$$ViewInjector() {
  }

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view = (View)finder.findRequiredView(source, R.id.banner_wv, "field \'banner_wv\'");
    target.banner_wv = (WebView)finder.castView(view, R.id.banner_wv, "field \'banner_wv\'");
  }

  public void reset(T target) {
    target.banner_wv = null;
  }
}
