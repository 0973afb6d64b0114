/*
 * Lists new products in a pull-to-refresh list, ten per page, and opens a goods detail screen when
 * an item is tapped. onCreate sets the title bar, whose right text opens the rules screen. It then
 * reads the stored user, installs the pull listeners and the adapter, and calls refresh for page
 * 1. getResult parses type 283 responses, appends their items and stores the total count that
 * loadMore compares against. An EVENT_REFRESH_UI event re-reads the user and reloads from page 1.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.IndexNewProductRushLvAdapter;
import com.jalvevex.pilot_education.bean.AddressBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewProductRushActivity extends BaseActivity {
    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;
    /**
     * Request codes checked in onActivityResult. Either one, with RESULT_OK, shows a success
     * dialog and reloads.
     */
    private static final int REQUESTCODE_ADD = 1;
    private static final int REQUESTCODE_CHANGE = 2;
    private List<AddressBean.DataEntity.DatasEntity> datasEntityList = new ArrayList<>();
    IndexNewProductRushLvAdapter mIndexNewProductRushLvAdapter;
    /**
     * Backing list handed to the adapter.
     */
    List<GoodsCategoryBean.DataEntity.DatasEntity> newGoodsBeanList =new ArrayList<>();
    /**
     * Re-read from preferences when EVENT_REFRESH_UI arrives.
     */
    private User mUser;
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_rush);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(""+ getResources().getString(R.string.index_new_product_rush),R.string.goods_cashback);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initLisener();
        // initAdapter must run before refresh, because refresh calls clearAll on the adapter.
        initAdapter();
        refresh();
    }

    private void initView() {
        mUser= SharePreferenceUtils.getInstance(this).getUser();
    }
    private void initLisener() {
        // BOTH enables pull-down, which calls refresh, and pull-up, which calls loadMore.
        base_lv.setMode(PullToRefreshBase.Mode.BOTH);
        base_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });

    }

    /**
     * Only ends the pull indicator unless checkLogin passes. Otherwise it fetches more only while the adapter
     * holds fewer than mTotalRecord items.
     */
    private void loadMore() {
        if (checkLogin(this)) {
            if (mIndexNewProductRushLvAdapter.getCount() < mTotalRecord) {
                // With mTotalRecord 25, pages 1 and 2 give 20 items, so page 3 is requested; at 25
                // items the no-more-data toast shows instead.
                mPage++;
                // getResult always appends, so earlier pages stay in the list.
                getNewsGoodsListAPI(mPage,mSize);
            } else {
                ToastUtil.DisplayToast(this, "无更多数据!");
                base_lv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        base_lv.onRefreshComplete();
                    }
                }, 200);
            }
        } else {
            base_lv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_lv.onRefreshComplete();
                }
            }, 200);
        }
    }
    private void refresh() {
        mPage = 1;
        // Page and size are reset and the list is cleared before the request, so the list stays
        // empty until page 1 arrives.
        mSize = 10;
        mIndexNewProductRushLvAdapter.clearAll();
        getNewsGoodsListAPI(mPage,mSize);
    }

    @OnClick(R.id.top_right_tv)
    public void rules() {
        Intent intent = new Intent(NewProductRushActivity.this, NewProductRulesActivity.class);
        startActivity(intent);
    }
    private void initAdapter() {
        mIndexNewProductRushLvAdapter = new IndexNewProductRushLvAdapter(this, newGoodsBeanList, 1);
        base_lv.setAdapter(mIndexNewProductRushLvAdapter);
        mIndexNewProductRushLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexNewProductRushLvAdapter.getItem(postion);
                Intent intent = new Intent(NewProductRushActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getGoods_id());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                Log.i("TTLS","商品ID--goodsLIst"+bean.getGoods_id());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_ADD:
                    DialogUtil.showSuccessDialog(this, "添加成功!");
                    refresh();
                    break;
                case REQUESTCODE_CHANGE:
                    DialogUtil.showSuccessDialog(this, "修改成功!");
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Each response ends the pull indicator, whatever its type.
        base_lv.onRefreshComplete();
        // Turns each empty object into an empty string, so "img":{} becomes "img":"" before Gson
        // parses it.
        String jsonResult = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // 283: new product list result
        if (type == 283) {
            try {
                GoodsCategoryBean newGoods = gson.fromJson(jsonResult, GoodsCategoryBean.class);
                if (newGoods != null) {
                    // Clearing happens only in refresh, so here the items are just appended and
                    // the total is updated.
                    mTotalRecord = newGoods.getData().getTotalRecord();
                    mIndexNewProductRushLvAdapter.addAll(newGoods.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                // Parse failures are printed, shown as a toast, and the page is retried on the next load.
                e.printStackTrace();
                // A failed page 3 sets mPage back to 2, so the next loadMore raises it to 3 again;
                // page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }
    /**
     * EventBus calls this on the main thread for each posted EventBean.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
