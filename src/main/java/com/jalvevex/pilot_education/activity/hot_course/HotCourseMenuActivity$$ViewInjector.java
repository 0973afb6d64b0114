/*
 * Copies the three views HotCourseMenuActivity uses out of its layout: the tab strip, the view
 * pager and the title text. inject finds each one as a required view by id and casts it into its
 * field, and reset sets all three fields back to null.
 */
package com.jalvevex.pilot_education.activity.hot_course;

import android.view.View;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class HotCourseMenuActivity$$ViewInjector<T extends HotCourseMenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.recharge_tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mPager = null;
    target.top_title_tv = null;
  }
}
