/*
 * Builds a tabbed order screen. A ViewPager holds six pages: four MyOrderFragment instances that
 * differ only in the status string they are created with (empty for the first), then RAFrag and
 * RBFrag. The tab labels come from the my_order_menu string array. The TabLayout takes its tabs
 * from the pager, so the pager must have its adapter before the two are linked, and the starting
 * page is chosen last from the launching intent.
 */
package com.jalvevex.pilot_education.activity.my_order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.my_return_goods.RAFrag;
import com.jalvevex.pilot_education.activity.my_return_goods.RBFrag;
import com.jalvevex.pilot_education.adpter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: 全部 / 待付款 / 待收货 / 待评价 / 退款 / 售后. CONFIG_INENT_MENU_CUR_SELECT 选中初始标签.
 */
public class MyOrderMenuActivity extends BaseFragmentActivity {

    private ViewPager mPager;
    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_hot_course_list layout, so that layout must contain the viewpager
        // and recharge_tablayout ids that initFragment looks up.
        setContentView(R.layout.activity_hot_course_list);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("我的订单", 0);
        initFragment();
    }

    private void initFragment() {
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.recharge_tablayout);
        List<Fragment> fragments = new ArrayList<>();
        // List order is tab order: index 0 is the unfiltered list, and 1 to 3 ask for one status
        // each.
        fragments.add(MyOrderFragment.newInstance(""));
        fragments.add(MyOrderFragment.newInstance("PAY_WAITTING"));
        fragments.add(MyOrderFragment.newInstance("RECEIVE_WAITTING"));
        fragments.add(MyOrderFragment.newInstance("FINISHED"));
        fragments.add(new RAFrag());
        fragments.add(new RBFrag());
        String[] titles = getResources().getStringArray(R.array.my_order_menu);
        mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), this, fragments, titles));
        // Keeps every tab's view alive, so RBFrag has its view before it is first shown.
        mPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the pager's adapter, which is why this follows
        // setAdapter.
        mTabLayout.setupWithViewPager(mPager);
        // Scrollable mode lets six labels run wider than the screen instead of squeezing them into
        // equal widths.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Index of the first tab to show, defaulting to 0. For example, passing 2 opens the page
        // created with RECEIVE_WAITTING.
        mPager.setCurrentItem(getIntent().getIntExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 0));
    }
}
