/*
 * Binds GAFrag's WebView and HeadNestedScrollView fields, and sets them to null in reset. GAFrag
 * calls ButterKnife.inject(this, view), so source is the fragment's inflated layout root, which is
 * where both ids are looked up.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.selfview.HeadNestedScrollView;

public class GAFrag$$ViewInjector<T extends GAFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_detail_wv, "field 'goods_detail_wv'");
    target.goods_detail_wv = (WebView) finder.castView(view, R.id.goods_detail_wv, "field 'goods_detail_wv'");
    view = finder.findRequiredView(source, R.id.goods_detail_nsv, "field 'goods_detail_nsv'");
    target.goods_detail_nsv = (HeadNestedScrollView) finder.castView(view, R.id.goods_detail_nsv, "field 'goods_detail_nsv'");
  }

  @Override public void reset(T target) {
    target.goods_detail_wv = null;
    target.goods_detail_nsv = null;
  }
}
