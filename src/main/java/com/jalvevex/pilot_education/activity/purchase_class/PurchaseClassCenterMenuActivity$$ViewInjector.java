/*
 * Assigns the activity's tab bar and view pager from its content view to mTabLayout and mPager,
 * failing with the quoted field name if either id is missing; reset clears both references.
 */
package com.jalvevex.pilot_education.activity.purchase_class;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class PurchaseClassCenterMenuActivity$$ViewInjector<T extends PurchaseClassCenterMenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.recharge_tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mPager = null;
  }
}
