/*
 * Binds NewsMenuActivity's tab strip, pager and title text by id, and clears all three on reset.
 * inject has to run after the content view is set, because each lookup is required and fails if
 * the id is absent.
 */
package com.jalvevex.pilot_education.activity.news;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class NewsMenuActivity$$ViewInjector<T extends NewsMenuActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recharge_tablayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.recharge_tablayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    }

    @Override
    public void reset(T target) {
        // reset drops the view references so the activity no longer holds the old views.
        target.mTabLayout = null;
        target.mPager = null;
        target.top_title_tv = null;
    }

}
