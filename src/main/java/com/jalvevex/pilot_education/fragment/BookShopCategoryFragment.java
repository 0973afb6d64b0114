/*
 * Two-pane book-shop category screen: a left list of top-level categories and a right
 * pull-to-refresh grid of their sub-categories, where tapping a grid item opens
 * BookShopGoodsListActivity. Each time the page becomes visible it requests level "1" categories;
 * a type 232 reply fills the left list, selects the first entry, shows its image and requests that
 * entry's level "2" children, and a type 233 reply fills the grid. Tapping a left entry, pulling
 * down and pulling up all set goodsCategoryId and isLoadMore, which together decide whether the
 * next 233 reply replaces the grid or extends it.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.BookShopGoodsListActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.GoodsFiltrationCategoryListGvAdapter;
import com.jalvevex.pilot_education.adpter.LableAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryListBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书商城分类Fragment
 */

public class BookShopCategoryFragment extends BaseFragment {
    @InjectView(R.id.base_plv)
    ListView base_plv;
    @InjectView(R.id.base_pgv)
    PullToRefreshGridView base_pgv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;
    @InjectView(R.id.index_goods_category_Iv)
    ImageView index_goods_category_Iv;

    private LableAdapter lableAdapter;
    private GoodsFiltrationCategoryListGvAdapter mGoodsFiltrationCategoryListGvAdapter;
    /**
     * Backing list for the left adapter, handed over when lableAdapter is built in initAdapter.
     */
    private List<LableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<GoodsCategoryListBean.DataEntity> goodsCategoryBeans = new ArrayList<>();
    private Context mContext;
    private User mUser;
    /**
     * Reset to 1 by refresh and by a 232 reply, and incremented by loadMore.
     */
    private int mPage = 1;
    private int mSize = 18;
    /**
     * Starts at 0 and is the upper bound that loadMore compares against the grid's item count.
     */
    private int mTotalRecord = 0;
    /**
     * false makes the next 233 reply clear the grid before adding items; true makes it append to
     * what is already there.
     */
    private boolean isLoadMore = false;
    /**
     * Id of the selected left entry; null until a 232 reply or a tap sets it, and it is the
     * category sent with every level "2" request.
     */
    private String goodsCategoryId;
    /**
     * Tracks the latest setUserVisibleHint value.
     */
    private boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // BaseFragment.onCreateView is not called, so its title_tv and right_tv stay unset; this
        // class uses its own injected top_title_tv instead.
        view = inflater.inflate(R.layout.fragment_business_category, container, false);
        mContext = getActivity();
        // Injection must come right after inflating, because the setText call and initAdapter
        // below both use the injected fields.
        ButterKnife.inject(this, view);
        top_title_tv.setText("图书商城");
        initAdapter();
        initLisener();
        initView();
        return view;
    }


    private void initView() {
        // Loads the stored user into mUser once, when the view is created.
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();

    }

    private void initAdapter() {
        //左边列表Adapter
        lableAdapter = new LableAdapter(mContext, lableBeans);
        base_plv.setAdapter(lableAdapter);
        // A tap highlights the entry, makes it the current category, resets isLoadMore so the
        // reply replaces the grid, shows the category image and requests its level "2" children.
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                //修改右边列表数据
                LableBean.DataEntity data = (LableBean.DataEntity) lableAdapter.getItem(postion);
                goodsCategoryId = data.getId();
                isLoadMore = false;
                Glide.with(mContext).load(data.getImg()).into(index_goods_category_Iv);
                getGoodsCategoryListApi("", "", "2", goodsCategoryId);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        //右边列表
        mGoodsFiltrationCategoryListGvAdapter = new GoodsFiltrationCategoryListGvAdapter(mContext, goodsCategoryBeans);
        base_pgv.setAdapter(mGoodsFiltrationCategoryListGvAdapter);
        mGoodsFiltrationCategoryListGvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsCategoryListBean.DataEntity data = (GoodsCategoryListBean.DataEntity) mGoodsFiltrationCategoryListGvAdapter.getItem(postion);
                //商品筛选结果列表
                Intent intent = new Intent(mContext, BookShopGoodsListActivity.class);
                // Adding "" turns the id into a String, whatever type getId returns, before it
                // goes into the intent.
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, data.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, data.getName());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG, data.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }

    private void initLisener() {
        // BOTH turns on pull-down, which calls refresh, and pull-up, which calls loadMore.
        base_pgv.setMode(PullToRefreshBase.Mode.BOTH);
        base_pgv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * Clears the grid right away so old items disappear before the reply arrives; the reply then
     * clears it again, because isLoadMore is false.
     */
    private void refresh() {
        mPage = 1;
        mGoodsFiltrationCategoryListGvAdapter.clearAll();
        showProcessDialog();
        isLoadMore = false;
        getGoodsCategoryListApi("", "", "2", goodsCategoryId);
    }


    /**
     * Asks for more only while the grid holds fewer items than mTotalRecord; for example, with 18
     * items and a total of 40, mPage goes from 1 to 2 and the reply is appended. Otherwise it
     * shows a toast and stops the pull-up indicator after 200 ms, posting through base_plv's
     * message queue but completing base_pgv.
     */
    private void loadMore() {
        if (mGoodsFiltrationCategoryListGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            showProcessDialog();
            isLoadMore = true;
            getGoodsCategoryListApi("", "", "2", goodsCategoryId);
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal(isVisibleToUser + "");
        if (isVisibleToUser) {
            isVisible = true;
            showProcessDialog();
            getGoodsCategoryListApi("", "图书商城", "1", "");
            //将课程分类存到首选项里面
            PreferenceUtil.putCourseCategoryPreference(getActivity(),
                    Constant.CONFIG_PREFERENCE_COURSE_CATEGORY, "艺术培训");
        } else {
            isVisible = false;
        }
    }

    public void onEventMainThread(EventBean bean) {
        // Only logs the action; no event changes any state here.
        Log.i("TTSS", "onEventMainThread,Main,action=" + bean.getAction());
    }

    @Override
    public void getResult(String result, int type) {
        // Calling super first lets type 405 replies be handled there; the refresh indicator and
        // the dialog are then cleared for every reply type, before any parsing.
        super.getResult(result, type);
        base_pgv.onRefreshComplete();
        closeProcessDialog();
        // Every empty-object literal becomes an empty string literal before parsing; for example,
        // {"img":{}} turns into {"img":""}.
        String s = result.replace("{}", "\"\"");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            if (type == 232) {
                LableBean data = gson.fromJson(s, LableBean.class);
                if (data != null) {
                    // Appends to whatever the left adapter already holds, then marks index 0 as
                    // selected.
                    lableAdapter.addAll(data.getData());
                    //将第一项设置为选中状态
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    // An empty list only shows a toast; otherwise the first entry becomes the
                    // current category and its children are requested. isLoadMore keeps its last
                    // value, so it decides whether that reply clears the grid.
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    } else {
                        goodsCategoryId = data.getData().get(0).getId();
                        mPage = 1;
                        Glide.with(mContext).load(data.getData().get(0).getImg()).into(index_goods_category_Iv);

                        getGoodsCategoryListApi("", "", "2", goodsCategoryId);
                    }
                } else {
                    ToastUtil.DisplayToastDebug(mContext, "数据解析异常!");
                }
            }
            if (type == 233) {
                GoodsCategoryListBean data = gson.fromJson(s, GoodsCategoryListBean.class);
                if (data != null) {
                    // Replaces the grid contents for a tap, a refresh or the first load, and
                    // appends only after loadMore set the flag.
                    if (!isLoadMore) {
                        mGoodsFiltrationCategoryListGvAdapter.clearAll();
                    }
                    mGoodsFiltrationCategoryListGvAdapter.addAll(data.getData());
                }
            }

        } catch (JsonSyntaxException e) {
            ToastUtil.DisplayToastDebug(mContext, "错误的返回内容!\n" + e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus when its view is torn down.
        EventBus.getDefault().unregister(this);
    }

}
