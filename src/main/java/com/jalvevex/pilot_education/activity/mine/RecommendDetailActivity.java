/*
 * Hosts two RecommendDetailFragment pages in a ViewPager linked to a TabLayout. The tab titles
 * come from TABS, and each page's content is chosen by its position.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;

/**
 * 推荐明细: two tabs, the people the user invited and the rewards earned from them.
 */
public class RecommendDetailActivity extends BaseActivity {

    /**
     * The order matters: index 1 becomes the rewards page in getItem, and the array length sets
     * the page count.
     */
    private static final String[] TABS = {"我的推荐", "我的奖励"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course_list);
        initBaseView();
        setBaseTitle("推荐明细", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the invited-people page and position 1 the rewards page;
                // FragmentPagerAdapter calls this only when it has no fragment for that position
                // yet.
                return RecommendDetailFragment.newInstance(position == 1);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.recharge_tablayout)).setupWithViewPager(pager);
    }
}
