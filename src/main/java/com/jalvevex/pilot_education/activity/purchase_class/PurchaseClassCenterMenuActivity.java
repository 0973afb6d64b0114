/*
 * Hosts two purchase fragments in a tabbed pager whose titles come from a server category list.
 * onCreate binds the views. loadIntent reads the category name from the intent, shows it as the
 * title and requests level-1 categories under that name. The pager is only built once getResult
 * receives the type-232 reply, because the fragments take their category ids from the parsed
 * mData. Each fragment gets its own category id and uses the category name as its course type.
 */
package com.jalvevex.pilot_education.activity.purchase_class;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.adpter.FragmentAdapter;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClassCenterMenuActivity extends BaseFragmentActivity {
    private PurchaseAFrg afrag;
    private PurchaseBFrg bfrag;
    @InjectView(R.id.recharge_tablayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager mPager;
    private String[] title;
    private List<String> TOP_TAB = new ArrayList<>();
    public FragmentAdapter adapter;

    private LableBean mData;

    private String mCategory_name;
    int category_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_class_menu);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        mCategory_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        setBaseTitle(mCategory_name,0);
        category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);
        getGoodsCategoryListApi("",mCategory_name,"1","");

    }

    private void initFragment() {
        // getItem and getCount both call getFragments, which builds new fragment instances on each
        // call; the pager adapter only asks getItem for a page the fragment manager does not
        // already hold.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getFragments().get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from TOP_TAB, capped at the two pages getFragments always
                // builds.
                return Math.min(TOP_TAB.size(), getFragments().size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // getCount stays within TOP_TAB's size, so every position here has a title.
                return TOP_TAB.get(position);
            }
        });
        // A limit of 1 with two pages keeps both fragments alive while either one is shown.
        mPager.setOffscreenPageLimit(1);
        // Builds one tab per page, titled by getPageTitle.
        mTabLayout.setupWithViewPager(mPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Needs mData to hold at least two entries: entry 0 supplies PurchaseAFrg's category id and
     * entry 1 supplies PurchaseBFrg's. Both fragments get mCategory_name as their course type.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        afrag = new PurchaseAFrg();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID, mData.getData().get(0).getId());
        bundle.putString(Constant.CONFIG_INTENT_TYPE, mCategory_name);
        afrag.setArguments(bundle);
        bfrag = new PurchaseBFrg();
        Bundle bundle2 = new Bundle();
        bundle2.putString(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID, mData.getData().get(1).getId());
        bundle2.putString(Constant.CONFIG_INTENT_TYPE, mCategory_name);
        bfrag.setArguments(bundle2);
        fragments.add(afrag);
        fragments.add(bfrag);

        return fragments;
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Empty JSON objects become empty strings before parsing, so fields typed as strings read
        // "".
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();


        /**
         * 二级列表
         */
        if (type == 232) {
            try {
                mData = gson.fromJson(result1, LableBean.class);
                if (mData != null) {
                    if (mData != null) {
                        // Cleared first so a repeated reply does not append duplicate titles.
                        TOP_TAB.clear();
                        for (int i=0; i<mData.getData().size();i++) {
                            TOP_TAB.add(mData.getData().get(i).getName());
                        }
                        // Built only after mData is set, since getFragments reads the ids from it.
                        initFragment();
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } else {
                    ToastUtil.DisplayToastDebug(this, "数据解析异常!");
                }
            } catch (JsonSyntaxException e) {
                // A malformed reply only shows a debug toast, and the pager is left without an
                // adapter.
                ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
                e.printStackTrace();
            }
        }


    }


}
