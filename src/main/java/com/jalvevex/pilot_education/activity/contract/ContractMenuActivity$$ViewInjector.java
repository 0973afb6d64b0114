/*
 * Wires three views into a ContractMenuActivity: the tab layout, the view pager and the title
 * text. inject looks each one up by id and casts it into its field, and reset clears all three
 * fields to null.
 */
package com.jalvevex.pilot_education.activity.contract;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvevex.pilot_education.R;

public class ContractMenuActivity$$ViewInjector<T extends ContractMenuActivity> implements ButterKnife.Injector<T> {
  public ContractMenuActivity$$ViewInjector() {
  }

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws if the id is absent, naming the field in its message, so a layout
    // missing any of these views fails at injection.
    View view = (View)finder.findRequiredView(source, R.id.recharge_tablayout, "field \'mTabLayout\'");
    target.mTabLayout = (TabLayout)finder.castView(view, R.id.recharge_tablayout, "field \'mTabLayout\'");
    view = (View)finder.findRequiredView(source, R.id.viewpager, "field \'mPager\'");
    target.mPager = (ViewPager)finder.castView(view, R.id.viewpager, "field \'mPager\'");
    view = (View)finder.findRequiredView(source, R.id.top_title_tv, "field \'top_title_tv\'");
    target.top_title_tv = (TextView)finder.castView(view, R.id.top_title_tv, "field \'top_title_tv\'");
  }

  public void reset(T target) {
    target.mTabLayout = null;
    target.mPager = null;
    target.top_title_tv = null;
  }
}
