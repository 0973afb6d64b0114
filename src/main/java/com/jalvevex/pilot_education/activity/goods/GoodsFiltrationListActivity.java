/*
 * Shows one goods category as a list of labels together with a pull-to-refresh grid of its
 * subcategories. Startup requests the labels by category name. A type 232 reply selects the first
 * label, remembers its id, loads its image and requests the grid for it, which arrives as type
 * 233. Tapping a label repeats that grid request for the tapped id, and tapping a grid cell opens
 * GoodsListActivity with the cell's id, name and image. isLoadMore tells getResult whether a grid
 * reply should replace or extend the current cells, and an EventBus event closes the screen.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsFiltrationCategoryListGvAdapter;
import com.jalvevex.pilot_education.adpter.LableAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryListBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//商品 分类
public class GoodsFiltrationListActivity extends BaseActivity {
    @InjectView(R.id.base_pgv)
    PullToRefreshGridView base_pgv;
    @InjectView(R.id.base_plv)
    ListView base_plv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;
    @InjectView(R.id.index_goods_category_Iv)
    ImageView index_goods_category_Iv;
    int category_id;
    private LableAdapter lableAdapter;
    private List<LableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<GoodsCategoryListBean.DataEntity> goodsCategoryBeans = new ArrayList<>();
    private GoodsFiltrationCategoryListGvAdapter mGoodsFiltrationCategoryListGvAdapter;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    /**
     * Id of the selected label, sent with every grid request; it is null until the label reply or
     * a tap sets it.
     */
    private String goodsCategoryId;
    /**
     * When false the next grid reply replaces the cells, and when true it appends to them;
     * refresh, loadMore and label taps set it before requesting.
     */
    private boolean isLoadMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_filltration_list);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        loadIntent();
        initAdapter();
        initLisener();
    }

    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        String category_name = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME);
        // The concatenation turns a missing name into the text null instead of failing.
        setBaseTitle("" + category_name, 0);
        PreferenceUtil.putCourseCategoryPreference(GoodsFiltrationListActivity.this, Constant.CONFIG_PREFERENCE_COURSE_CATEGORY, category_name);
        category_id = getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0);
        // The third argument picks the request kind: "1" with the category name is used only for
        // this startup request, while "2" with a label id is used for every grid request.
        getGoodsCategoryListApi("", category_name, "1", "");

    }


    private void initAdapter() {
        lableAdapter = new LableAdapter(this, lableBeans);
        base_plv.setAdapter(lableAdapter);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Highlights the tapped label, then clears isLoadMore so the grid reply replaces
                // the previous label's cells.
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                //获取选中区域
                LableBean.DataEntity dataEntity = (LableBean.DataEntity) lableAdapter.getItem(postion);
                goodsCategoryId = dataEntity.getId();
                isLoadMore = false;
                Glide.with(GoodsFiltrationListActivity.this).load(dataEntity.getImg()).into(index_goods_category_Iv);
                getGoodsCategoryListApi("", "", "2", goodsCategoryId);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        mGoodsFiltrationCategoryListGvAdapter = new GoodsFiltrationCategoryListGvAdapter(this, goodsCategoryBeans);
        base_pgv.setAdapter(mGoodsFiltrationCategoryListGvAdapter);

        mGoodsFiltrationCategoryListGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsCategoryListBean.DataEntity dataEntity = (GoodsCategoryListBean.DataEntity) mGoodsFiltrationCategoryListGvAdapter.getItem(postion);
                Intent gcIntent = new Intent(GoodsFiltrationListActivity.this, GoodsListActivity.class);
                // The id is passed as a String here, while this activity reads the same key as an
                // int.
                gcIntent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "" + dataEntity.getId());
                gcIntent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, dataEntity.getName());
                gcIntent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG, dataEntity.getImg());
                startActivity(gcIntent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void initLisener() {
        //生成可刷新的标记
        base_pgv.setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新监听器
        base_pgv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }
        });


    }

    private void refresh() {
        mPage = 1;
        // Empties the grid at once until the reply arrives; getResult clears it again because
        // isLoadMore is false.
        mGoodsFiltrationCategoryListGvAdapter.clearAll();
        showProcessDialog();
        isLoadMore = false;
        getGoodsCategoryListApi("", "", "2", goodsCategoryId);
    }

    private void loadMore() {
        // Pull-up requests another page only while the grid has fewer cells than mTotalRecord;
        // otherwise it shows a no-more-data toast.
        if (mGoodsFiltrationCategoryListGvAdapter.getCount() < mTotalRecord) {
            ++mPage;
            showProcessDialog();
            isLoadMore = true;
            getGoodsCategoryListApi("", "", "2", goodsCategoryId);
        } else {
            ToastUtil.DisplayToast(GoodsFiltrationListActivity.this, "无更多数据!");
            // Finishes the pull-up indicator 200 ms later, posted through the list's message queue
            // on the main thread rather than from inside the refresh callback.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200);
        }
    }

    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        // Every reply, of either type, stops the pull indicator and closes the progress dialog
        // before parsing.
        base_pgv.onRefreshComplete();
        closeProcessDialog();
        // Every empty object {} in the text becomes an empty string before Gson reads it, so a
        // field sent as {} parses as "".
        result = result.replace("{}", "\"\"");
        Gson gson = new Gson();


        try {
            if (type == 232) {
                LableBean mLableBean = gson.fromJson(result, LableBean.class);
                if (mLableBean != null) {

                    // Labels are appended rather than replaced, and the first one is marked as
                    // selected.
                    lableAdapter.addAll(mLableBean.getData());
                    // 默认选中第一项
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    //未获取数据
                    if (mLableBean.getData().size() == 0) {
                        ToastUtil.DisplayToast(GoodsFiltrationListActivity.this, "当前分类为空!");
                    } else {
                        goodsCategoryId = mLableBean.getData().get(0).getId();
                        mPage = 1;
                        Glide.with(GoodsFiltrationListActivity.this).load(mLableBean.getData().get(0).getImg()).into(index_goods_category_Iv);
                        getGoodsCategoryListApi("", "", "2", goodsCategoryId);
                    }

                } else {
                    ToastUtil.DisplayToastDebug(GoodsFiltrationListActivity.this, "数据解析异常!");
                }
            }

            if (type == 233) {
                GoodsCategoryListBean mGoodsCategoryListBean = gson.fromJson(result, GoodsCategoryListBean.class);
                if (mGoodsCategoryListBean != null) {
                    if (!isLoadMore) {
                        // Replaces the cells for a refresh or a label change; a load-more reply is
                        // appended after the existing cells.
                        mGoodsFiltrationCategoryListGvAdapter.clearAll();
                    }
                    mGoodsFiltrationCategoryListGvAdapter.addAll(mGoodsCategoryListBean.getData());

                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtil.DisplayToastDebug(GoodsFiltrationListActivity.this, "错误的返回内容!\n" + e.getMessage());
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
