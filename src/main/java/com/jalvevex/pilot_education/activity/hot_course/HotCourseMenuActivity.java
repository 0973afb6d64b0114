/*
 * Hosts the hot-course tabs. It reads a category name and id from the launching intent, shows the
 * name in the title bar and sends a category-list request for that name. When the reply tagged 232
 * parses, the raw JSON is saved under the goods-category preference and the tab names are rebuilt
 * from it before the pager is built. The Fragment_a and Fragment_b pages created afterwards read
 * their category ids from that saved data. An EventBus event with action EVENT_JUMP_TO_SHOPCART
 * closes the screen.
 */
package com.jalvevex.pilot_education.activity.hot_course;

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
import java.util.List;

public class HotCourseMenuActivity extends BaseFragmentActivity {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.recharge_tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager mPager;
    public FragmentAdapter adapter;
    /**
     * 当前选项卡位置
     */
    private int mMposition = 0;
    /**
     * 页码和每页个数
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * 总记录数
     */
    private int mTotalRecord = 0;
    private List<String> TOP_TAB = new ArrayList<>();

    private String[] title;

    private String goodsCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course_list);
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy; onEventMainThread receives events only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        loadIntent();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        String categoryName = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);

        setBaseTitle("热门课程", 0);
        top_title_tv.setText(categoryName);
        // Defaults to 0 when the intent carries no id.
        category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);

        getGoodsCategoryListApi("", categoryName, "1", "");
    }


    public void onEventMainThread(EventBean eventBean) {
        // Any other action is ignored and the screen stays open.
        if (eventBean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(HotCourseMenuActivity.this);
        super.onDestroy();
    }


    int category_id;

    /**
     * 初始化ViewPager适配器和TabLayout
     */
    private void initFragment() {
        // The page count follows TOP_TAB, capped at the fragments getFragments supplies for
        // positions 0 and 1.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getFragments builds a new list on every call, so each getItem returns a fresh
                // Fragment_a for position 0 or Fragment_b for position 1.
                return getFragments().get(position);
            }

            @Override
            public int getCount() {
                return Math.min(TOP_TAB.size(), getFragments().size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB.get(position);
            }
        });
        // With at most two pages, a limit of 3 keeps both pages alive once they are created.
        mPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    /**
     * 初始化Fragment列表
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment_a());
        fragments.add(new Fragment_b());

        return fragments;
    }

    @Override
    public void getResult(String resultString, int requestTag) {
        super.getResult(resultString, requestTag);
        String jsonTmp = resultString.replace("{}", "\"\"");
        Gson gson = new Gson();

        if (requestTag == 232) {
            try {
                LableBean bean = gson.fromJson(jsonTmp, LableBean.class);
                if (null != bean) {

                    if (bean != null) {
                        // Saved before initFragment, so the pages find this JSON in preferences
                        // when their initView runs. Fragment_a takes entry 0 and Fragment_b takes
                        // entry 1.
                        PreferenceUtil.putGoodsCategoryPreference(HotCourseMenuActivity.this, Constant.CONFIG_PREFERENCE_GOODS_CATEGORY,
                                jsonTmp);
                        // Cleared first so a repeated reply does not duplicate the titles.
                        // Example: three categories give three names, but the pager still shows
                        // two pages.
                        TOP_TAB.clear();
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // 加载商品类目
                            TOP_TAB.add(bean.getData().get(i).getName());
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
