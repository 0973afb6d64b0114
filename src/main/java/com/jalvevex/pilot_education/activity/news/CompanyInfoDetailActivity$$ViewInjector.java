/*
 * Binds the views of a CompanyInfoDetailActivity. inject stores the web view and the video layout
 * in the activity's fields and makes a click on the video layout call VideoClick. It also makes a
 * click on top_back_iv call goToPlayVideoFinish. top_back_iv only gets a listener and no field, so
 * reset clears just the two fields.
 */
package com.jalvevex.pilot_education.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvevex.pilot_education.R;

public class CompanyInfoDetailActivity$$ViewInjector<T extends CompanyInfoDetailActivity> implements ButterKnife.Injector<T> {
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_wv, "field 'banner_wv'");
    target.banner_wv = finder.castView(view, R.id.banner_wv, "field 'banner_wv'");
    // One lookup serves both the field and the click listener, which is why the label names both.
    view = finder.findRequiredView(source, R.id.good_detail_video_iv, "field 'good_detail_video_iv' and method 'VideoClick'");
    target.good_detail_video_iv = finder.castView(view, R.id.good_detail_video_iv, "field 'good_detail_video_iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.VideoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.top_back_iv, "method 'goToPlayVideoFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToPlayVideoFinish();
        }
      });
  }

  public void reset(T target) {
    target.banner_wv = null;
    target.good_detail_video_iv = null;
  }
}
