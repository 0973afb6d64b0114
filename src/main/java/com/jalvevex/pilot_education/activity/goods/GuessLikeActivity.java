/*
 * Shows a paged pull-to-refresh list of suggested goods and opens the goods detail screen for a
 * tapped entry. onCreate sets up the title bar, wires the pull listeners, builds the adapter and
 * loads page one. Pulling down reloads page one; pulling up requests the next page while the
 * adapter holds fewer items than the last reported total. getResult appends parsed pages from two
 * response types and steps the page number back when parsing fails. An OK result for either
 * request code, or a refresh event from EventBus, reloads the list from page one.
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
import com.jalvevex.pilot_education.adpter.IndexFavoriteProductGvAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeActivity extends BaseActivity {


    @InjectView(R.id.base_lv)
    PullToRefreshListView base_lv;

    IndexFavoriteProductGvAdapter mIndexFavoriteProductGvAdapter;
    List<GoodsCategoryBean.DataEntity.DatasEntity> mGoodsCategoryBean = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();
    private User mUser = null;
    /**
     * Current page; refresh resets it to 1, loadMore advances it, and a parse failure in getResult
     * steps it back.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total from the last parsed response; while it is 0, pull-up never requests more.
     */
    private int mTotalRecord = 0;
    /**
     * Request codes matched in onActivityResult; each success shows its own dialog and then
     * reloads.
     */
    private static final int REQUESTCODE_ADD = 1;
    private static final int REQUESTCODE_CHANGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_rush);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.index_guess_like), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initLisener();
        initAdapter();
        // refresh calls clearAll on the adapter, so it must stay after initAdapter.
        refresh();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(GuessLikeActivity.this).getUser();
    }

    private void initLisener() {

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


    private void loadMore() {

        // With 10 per page and a total of 25, pages 2 and 3 are requested; at 25 items the
        // no-more-data toast shows instead.
        if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGuessLikeListAPI(mPage, mSize, "loadMore");
        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is sent here, so getResult will not end the pull animation; this call
            // closes it after 200 ms.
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
        // The size is reset too, so the first page is always requested with 10 items.
        mSize = 10;

        // No progress dialog is shown; only the pull animation shows progress, and getResult ends
        // it.
        mIndexFavoriteProductGvAdapter.clearAll();
        getGuessLikeListAPI(mPage, mSize, "refresh");
    }



    /**
     * 规则
     */
    @OnClick(R.id.top_right_tv)
    public void rules() {
        Intent intent = new Intent(GuessLikeActivity.this, NewProductRulesActivity.class);
        startActivity(intent);
    }

    private void initAdapter() {
        mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter(GuessLikeActivity.this, mGoodsCategoryBean, 1);
        base_lv.setAdapter(mIndexFavoriteProductGvAdapter);
        mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The detail screen receives the bean's goods_id as text, along with its image.
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexFavoriteProductGvAdapter.getItem(postion);
                Intent intent = new Intent(GuessLikeActivity.this, GoodsDetailActivity.class);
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
        // Results other than RESULT_OK do nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_CHANGE://修改成功
                DialogUtil.showSuccessDialog(this, "修改成功!");
                refresh();
                break;
            case REQUESTCODE_ADD://添加成功
                DialogUtil.showSuccessDialog(this, "添加成功!");
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Ended for every response type, before parsing.
        base_lv.onRefreshComplete();

        String json = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        // Types 285 and 287 go through the same steps: parse, store the total, then append the
        // page.
        if (type == 285) {
            try {
                GoodsCategoryBean newGoods = gson.fromJson(json, GoodsCategoryBean.class);
                if (newGoods != null) {
                    mTotalRecord = newGoods.getData().getTotalRecord();
                    mIndexFavoriteProductGvAdapter.addAll(newGoods.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception lands here, including a null getData. Stepping back when above 1
                // makes the next pull-up ask for the same page again: a failed page 3 leaves mPage
                // at 2, and the next pull-up requests 3.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
            }
        }
        if (type == 287) {
            try {
                GoodsCategoryBean newGoods = gson.fromJson(json, GoodsCategoryBean.class);

                if (newGoods != null) {
                    mTotalRecord = newGoods.getData().getTotalRecord();
                    mIndexFavoriteProductGvAdapter.addAll(newGoods.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.DisplayToast(GuessLikeActivity.this, "数据解析异常!");
            }
        }
    }

    /**
     * Delivered on the main thread; the refresh action re-reads the stored user before reloading
     * the list from page one.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_REFRESH_UI")) {
            initView();
            refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
