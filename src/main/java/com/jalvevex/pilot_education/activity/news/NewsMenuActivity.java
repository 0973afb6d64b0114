/*
 * Hosts the message screen: a title bar and a fixed tab strip over a ViewPager whose two pages are
 * the platform and personal message fragments. onCreate sets the layout, binds the views,
 * registers on EventBus and builds the pager, taking the tab titles from a string array. A
 * shopping-cart jump event closes the screen. A type 232 reply replaces the tab titles with
 * category names, stores the raw JSON and rebuilds the pager.
 */
package com.jalvevex.pilot_education.activity.news;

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

public class NewsMenuActivity extends BaseFragmentActivity {


    @InjectView(R.id.viewpager)       ViewPager mPager;
    @InjectView(R.id.recharge_tablayout)      TabLayout mTabLayout;
    public FragmentAdapter adapter;
    @InjectView(R.id.top_title_tv)   TextView top_title_tv;
    int category_id;
    private String goodsCategoryId;
    private String[] title;
    private int mMposition = 0;
    private int mPage = 1;
    /***每页大小**/
    private int mSize = 10;
    /***总数**/
    private int mTotalRecord = 0;

    private List<String> TOP_TAB = new ArrayList<String>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course_list);
        // Must follow setContentView, because the injector looks the views up in the content just
        // set.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle("消息", 0);
        loadIntent();
        initFragment();
    }

    @Override protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadIntent() {
    }
    /**事件监听回调**/
    public void onEventMainThread(EventBean bean){
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }

    }

    private void initFragment() {
        title = getResources().getStringArray(R.array.news_menu);
        // Copied into a mutable list because getResult clears and refills TOP_TAB, and a list from
        // Arrays.asList alone is fixed-size.
        TOP_TAB = new ArrayList<String>(Arrays.asList(title));
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) {
                // A new two-fragment list is built on each call and indexed by position, so only
                // positions 0 and 1 have a page, and getCount must stay at two to match.
                return getFragments().get(position);
            }

            @Override public int getCount() {
                return TOP_TAB.size();
            }

            @Override public CharSequence getPageTitle(int position) {
                return TOP_TAB.get(position);
            }
        });
        // A limit of 2 keeps both pages alive while the user switches tabs.
        mPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mPager);
        // MODE_FIXED spreads the tabs across the strip's width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new NewsFragment_a());
        fragments.add(new NewsFragment_b());
        return fragments;
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every {} in the reply becomes an empty string literal before Gson parses it.
        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        if (type == 232) {//商品分类列表
            try {
                LableBean tabBean = gson.fromJson(json, LableBean.class);
                if (tabBean != null) {
                    if (tabBean != null) {
                        // The raw JSON is saved under the goods-category preference key before the
                        // tabs are rebuilt from it.
                        PreferenceUtil.putGoodsCategoryPreference(this, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY, json);
                        TOP_TAB.clear();
                        for(int i =0 ;i<tabBean.getData().size();i++){
                            TOP_TAB.add(tabBean.getData().get(i).getName());
                        }
                        // Rebuilds the pager with the new titles, while getItem still supplies
                        // only the two message fragments.
                        initFragment();
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } else {
                    ToastUtil.DisplayToastDebug(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                // A malformed reply shows the parser's message in a debug toast instead of
                // crashing.
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }



}
