/*
 * Hosts five pages in a pager and keeps a bottom bar of five tabs in step with it. Tab taps, page
 * swipes, a launch extra and EventBus events all go through setTabSelection, which moves the pager
 * without animation, repaints every tab gray and then highlights the chosen one. Back-key handling
 * shares state with the events: a cart jump event sets a flag plus a goods id, and the next back
 * press reopens goods detail instead of counting toward exit. A location service and its broadcast
 * receiver, when started, are released in onDestroy.
 */
package com.jalvevex.pilot_education.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.ShopCarSimpleActivity;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.FragmentChangeListener;
import com.jalvevex.pilot_education.activity.location.LocationService;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.ArtFragment;
import com.jalvevex.pilot_education.fragment.BookShopCategoryFragment;
import com.jalvevex.pilot_education.fragment.CompanyInfoFragment;
import com.jalvevex.pilot_education.fragment.IndexFragment;
import com.jalvevex.pilot_education.fragment.MineFragment;
import com.jalvevex.pilot_education.selfview.CustomViewPager;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.NetWorkUtil;
import com.jalvevex.pilot_education.util.PermissionUtils;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, FragmentChangeListener {

    private IndexFragment mTab01;
    private ArtFragment mTab02;
    private BookShopCategoryFragment mTab03;
    private CompanyInfoFragment mTab05;
    private MineFragment mTab06;

    @InjectView(R.id.container)
    CustomViewPager mViewPager;
    public FragmentPagerAdapter mAdapter;
    /**
     * Position in this list is the tab index used everywhere else: 0 IndexFragment, 1
     * CompanyInfoFragment, 2 BookShopCategoryFragment, 3 ArtFragment and 4 MineFragment, as filled
     * by initView.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Time of the last back press that showed the exit toast; the starting value of 0 makes the
     * first press always show the toast.
     */
    private long exitTime = 0L;

    @InjectView(R.id.rl_index)
    RelativeLayout rl_index;

    @InjectView(R.id.rl_business)
    RelativeLayout rl_business;

    @InjectView(R.id.rl_group)
    RelativeLayout rl_group;

    @InjectView(R.id.rl_material)
    RelativeLayout rl_material;

    @InjectView(R.id.rl_my)
    RelativeLayout rl_my;

    @InjectView(R.id.main_indexTv)
    TextView main_indexTv;

    @InjectView(R.id.main_businessTv)
    TextView main_businessTv;

    @InjectView(R.id.main_groupTv)
    TextView main_groupTv;

    @InjectView(R.id.main_materialTv)
    TextView main_materialTv;

    @InjectView(R.id.main_myTv)
    TextView main_myTv;

    @InjectView(R.id.main_indexIv)
    ImageView main_indexIv;

    @InjectView(R.id.main_businessIv)
    ImageView main_businessIv;

    @InjectView(R.id.main_groupIv)
    ImageView main_groupIv;

    @InjectView(R.id.main_materialIv)
    ImageView main_materialIv;

    @InjectView(R.id.main_myIv)
    ImageView main_myIv;

    /**
     * When true, a plain back press returns the pager to page 0 instead of taking the exit path.
     */
    private Boolean isJumpIndex = false;
    private boolean isBackToGoodDetail = false;
    private boolean isBackToGoodSearch = false;
    /**
     * Goods id from the last cart jump event, sent back to goods detail on the next back press.
     */
    private String m_goodId = "";
    private LocationReceiver mReceiver;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before any use of the view fields below, because until it runs they
        // are null.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // Registered here and unregistered in onDestroy, so events reach onEventMainThread only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initBaseView();
        // initView fills mFragments, and this has to happen before the adapter is set so getCount
        // reports five pages.
        initView();

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return mFragments.get(arg0);
            }
        };

        mViewPager.setAdapter(mAdapter);

        // Swipes reach onPageSelected, which repaints the tab bar. When setTabSelection calls
        // setCurrentItem on the page that is already current, this callback does not fire again,
        // so there is no loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                setTabSelection(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A limit of 4 keeps up to four pages alive on each side of the current one, which covers
        // all five pages, so none is torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(4);

        setTabSelection(0);

        if (!NetWorkUtil.isNetWorkConnected(this)) {
            DialogUtil.showNetWorkDialog(this);
        }
        // Runs after tab 0 is selected, so a launch extra can override the initial page.
        loadIntent();

        // This runs only on API 23 and later, where permissions are granted at runtime; the helper
        // is built with this activity before its static needPermission call with 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogsUtil.normal("6.0系统。。。");
            PermissionUtils permissionUtils = new PermissionUtils(this);
            PermissionUtils.needPermission(200);
        }
    }

    /**
     * Starts the location service and registers LocationReceiver only for a stored user whose type
     * is "2" and only when type is 0. Otherwise nothing is registered and mReceiver stays as it
     * was.
     */
    private void initService(int type) {
        mUser = SharePreferenceUtils.getInstance(this).getUser();

        if (mUser != null && "2".equals(mUser.getmType())&&type==0) {
            Intent returnIntent = new Intent(this, LocationService.class);
            startService(returnIntent);
            mReceiver = new LocationReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.jalvevex.liutaitai.LocationService");
            registerReceiver(mReceiver, filter);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent carrying Constant.TAG_EXIT set to true closes this activity; without the
            // extra, the default false keeps it open.
            Boolean isExit = intent.getBooleanExtra(Constant.TAG_EXIT, false);
            if (isExit) {
                finish();
            }
        }
    }

    /**
     * 检查Intent
     */
    private void loadIntent() {
        //Fragment位置
        int flag_id = getIntent().getIntExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 0);
        Log.i("TTLS", "跳转到购物车");
        // Only the value 2 changes the page. Any other value, including the default 0 when the
        // extra is absent, leaves tab 0 selected.
        if (flag_id == 2) {
            setTabSelection(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_index:
                setTabSelection(0);
                break;
            case R.id.rl_business:
                setTabSelection(1);
                break;
            case R.id.rl_group:
                setTabSelection(2);
                break;
            case R.id.rl_material:
                setTabSelection(3);
                break;
            case R.id.rl_my:
                setTabSelection(4);
                break;
        }
    }

    /**
     * Clears both back-to-goods flags and the search-direct preference on every call, even for an
     * index outside 0 to 4, which matches no case and changes no page.
     */
    private void setTabSelection(int index) {
        isBackToGoodDetail = false;
        isBackToGoodSearch = false;
        PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);
        // 重置按钮
        // 每个tab页对应的下标
        switch (index) {
            case 0:
                // Passing false jumps without a scroll animation. initBottomBtn then grays every
                // tab before this one is highlighted, so exactly one tab shows the active colour.
                mViewPager.setCurrentItem(0, false);
                initBottomBtn();
                main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home_click));
                main_indexTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                initBottomBtn();
                main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second_click));
                main_businessTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                initBottomBtn();
                main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third_click));
                main_groupTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 3:
                mViewPager.setCurrentItem(3, false);
                initBottomBtn();
                main_materialIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_four_click));
                main_materialTv.setTextColor(getResources().getColor(R.color.main_bg));

                break;
            case 4:
                mViewPager.setCurrentItem(4, false);
                initBottomBtn();
                main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine_click));
                main_myTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
        }
    }

    /**
     * Resets all five tabs to their unselected icon and gray text; each case in setTabSelection
     * relies on this before highlighting a single tab.
     */
    private void initBottomBtn() {
        main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home));
        main_indexTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second));
        main_businessTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third));
        main_groupTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_materialIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_four));
        main_materialTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine));
        main_myTv.setTextColor(getResources().getColor(R.color.text_font_gray));
    }


    private void initView() {
        rl_index.setOnClickListener(this);
        rl_business.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_material.setOnClickListener(this);
        rl_my.setOnClickListener(this);

        mFragments.add(new IndexFragment());
        mFragments.add(new CompanyInfoFragment());
        mFragments.add(new BookShopCategoryFragment());
        mFragments.add(new ArtFragment());
        mFragments.add(new MineFragment());

    }

    /**
     * Only the back key's key-down ends here and is consumed; other keys reach default handling.
     * A pending return to goods detail or to search takes priority over exiting. Its flag is
     * cleared first, so the next press behaves normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogsUtil.normal("onKeyDown...1," + isBackToGoodDetail);
            if(isBackToGoodDetail){
                isBackToGoodDetail = false;
                Intent intent0 = new Intent(this,GoodsDetailActivity.class);
                intent0.putExtra(Constant.CONFIG_INTENT_ID,m_goodId);
                intent0.putExtra(Constant.CONFIG_IS_BACKTO_LIST,true);
                startActivity(intent0);
            }else if(isBackToGoodSearch){
                isBackToGoodSearch = false;
                Intent intent0 = new Intent(this,GoodsDetailActivity.class);
                intent0.putExtra(Constant.CONFIG_INTENT_ID,m_goodId);
                intent0.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH,true);
                startActivity(intent0);
            }else {
                LogsUtil.normal("onKeyDown...3," + isBackToGoodDetail);
                if (isJumpIndex) {
                    mViewPager.setCurrentItem(0, false);
                } else if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtil.DisplayToast(this, "再按一次退出！");
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            // Returned for every back key-down, including the toast case, so the system never
            // handles back itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCurrentposition(int postion) {

    }

    /**
     * EventBus delivers these on the main thread. The jump events select tab 2 first and set their
     * flag afterwards, because setTabSelection clears it, and open the cart. msg carries the goods
     * id that the next key press reopens.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_END")) {
            finish();
        }
        // The three checks are separate ifs, so each action string is compared independently.
        // EVENT_END finishes the activity without returning, though no later check can match it.
        if(event.getAction().equals("EVENT_JUMP_TO_SHOPCART")){
            setTabSelection(2);
            isBackToGoodDetail = true;
            m_goodId = event.getMsg();
            startActivity(new Intent(this, ShopCarSimpleActivity.class));
        }
        if(event.getAction().equals("EVENT_JUMP_TO_SHOPCART_SEARCH")){
            setTabSelection(2);
            isBackToGoodSearch = true;
            m_goodId = event.getMsg();
            startActivity(new Intent(this, ShopCarSimpleActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mReceiver is only non-null after initService registered it, so the receiver and the
        // service are released together and only when they were set up.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            Intent returnIntent = new Intent(this, LocationService.class);
            stopService(returnIntent);
        }
        // Constant.IS_FIXED_ADDRESS is static and outlives the activity, so it is set back to
        // false here.
        Constant.IS_FIXED_ADDRESS = false;
        EventBus.getDefault().unregister(this);
    }

    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads lon and lat from the broadcast extras and reloads the stored user. The service
            // is stopped and this receiver unregistered whenever no user is stored, regardless of
            // the coordinates.
            Bundle bundle = intent.getExtras();
            String lon = bundle.getString("lon");
            String lat = bundle.getString("lat");
            mUser = SharePreferenceUtils.getInstance(MainActivity.this).getUser();
            if (("".equals(lat) || "".equals(lon) || mUser == null) && mUser == null) {
                unregisterReceiver(mReceiver);
                Intent returnIntent = new Intent(MainActivity.this, LocationService.class);
                stopService(returnIntent);
            }
        }
    }
}
