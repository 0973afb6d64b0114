/*
 * Hosts the contract pages in a ViewPager linked to a TabLayout. onCreate sets the layout, injects
 * views, registers on EventBus and sets the header, then builds the pager, taking tab titles from
 * a string array resource and pages from getFragments. An EventBean carrying the shopping cart
 * jump action finishes the activity. getResult handles type 232 replies by parsing a label list,
 * saving the reply in preferences, refilling the tab list and rebuilding the pager.
 */
package com.jalvevex.pilot_education.activity.contract;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.adpter.FragmentAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractMenuActivity extends BaseFragmentActivity {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.recharge_tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager mPager;
    public FragmentAdapter adapter;
    private String goodsCategoryId;
    private int mMposition = 0;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    private String[] title;
    private List<String> TOP_TAB = new ArrayList<>();
    int category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course_list);
        // Binds mPager and mTabLayout, which initFragment uses at the end of onCreate.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("就读合同", 0);
        loadIntent();
        initFragment();
    }

    private void loadIntent() {
    }


    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(ContractMenuActivity.this);
        super.onDestroy();
    }

    private void initFragment() {
        title = getResources().getStringArray(R.array.contract_menu);
        // TOP_TAB is replaced by a fresh list built from the resource, and getCount and
        // getPageTitle read it on each call.
        TOP_TAB = new ArrayList<>(Arrays.asList(title));
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getFragments builds new instances on every call, and this returns the one at
                // position: 0 gives ContractFragment_a and 1 gives ContractFragment_b.
                // FragmentPagerAdapter calls getItem only when it has no fragment stored for that
                // position.
                return getFragments().get(position);
            }

            @Override
            public int getCount() {
                return TOP_TAB.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB.get(position);
            }
        });
        // Keeps up to two pages on each side of the current one alive, so with two pages neither
        // is destroyed on swipe.
        mPager.setOffscreenPageLimit(2);
        // Creates the tabs from getPageTitle and keeps tab selection and pager swipes in step.
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ContractFragment_a());
        fragments.add(new ContractFragment_b());
        return fragments;
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every literal {} becomes an empty string before parsing, whatever the type: {"data":{}}
        // turns into {"data":""}.
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 232) {
            try {
                LableBean data = gson.fromJson(result, LableBean.class);
                if (data != null) {
                    if (data != null) {
                        PreferenceUtil.putGoodsCategoryPreference(ContractMenuActivity.this, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY, result);
                        TOP_TAB.clear();
                        for (int i = 0; i < data.getData().size(); i++) {
                            TOP_TAB.add(i, data.getData().get(i).getName());
                        }
                        initFragment();
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } else {
                    ToastUtil.DisplayToastDebug(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }


    }
}
