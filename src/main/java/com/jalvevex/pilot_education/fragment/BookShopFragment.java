/*
 * Shows a book shop page with a label list and a pull-to-refresh goods list. Both lists are filled
 * from replies that arrive in getResult. When the page becomes visible it requests labels; the
 * label reply selects the first label, stores its id in goodsCategoryId and requests that
 * category's goods with page 1 and size 1000. Tapping a label, pulling down or pulling up sends
 * more goods requests for the stored id. Each goods reply also updates mTotalRecord, which
 * loadMore checks, and tapping a goods item opens GoodsDetailActivity with its id and image.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.GoodsDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.adpter.GoodsCategoryGvAdapter;
import com.jalvevex.pilot_education.adpter.LableAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsCategoryBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A label list picks the current goodsCategoryId, and the pull-to-refresh list shows the goods of
 * that category. Goods results are appended, and refresh() or a category change clears them.
 */
public class BookShopFragment extends BaseFragment {
    private Context mContext;
    private LableAdapter lableAdapter;
    /**
     * Backing list handed to LableAdapter when it is created; what it holds afterwards depends on
     * the adapter's addAll and clear.
     */
    private List<LableBean.DataEntity> lableBeans=new ArrayList<LableBean.DataEntity>();
    private List<GoodsCategoryBean.DataEntity.DatasEntity> goodsCategoryBeans= new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();

    private GoodsCategoryGvAdapter goodsListGvAdapter;

    private boolean isVisible;
    /**
     * Page number and page size sent with each goods request. They start at 1 and 1000, refresh()
     * changes them to 1 and 10, and the label reply puts them back to 1 and 1000, so a pull-down
     * after the first load asks for ten items per page.
     */
    private int mPage = 1;
    private int mSize = 1000;
    /**
     * Id of the selected label, sent as the category of every goods request; it is null until a
     * label is tapped or a label reply arrives, and "" + null gives the text "null".
     */
    private  String  goodsCategoryId;
    /**
     * Total from the latest goods reply; while it is 0, before any reply, loadMore always takes
     * its no-more-data branch, because the adapter count is never below 0.
     */
    private int mTotalRecord = 0;

    @InjectView(R.id.base_pgv)
    PullToRefreshListView base_pgv;


    @InjectView(R.id.base_plv)
    ListView base_plv;

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;

    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_book_shop, container, false);
        mContext = getActivity();
        // Injection must run before the views are touched below; the injected fields are null
        // until then.
        ButterKnife.inject(this, view);
        top_title_tv.setText("图书商城");
        initAdapter();
        initLisener();


        return view;
    }
    private void initAdapter() {
        //标签
        lableAdapter=new LableAdapter(mContext,lableBeans);
        base_plv.setAdapter(lableAdapter);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                LableBean.DataEntity mLableBean=(LableBean.DataEntity) lableAdapter.getItem(postion);
                 goodsCategoryId=mLableBean.getId();
                // The goods list is cleared here, so only the new category's goods are shown.
                goodsListGvAdapter.clearAll();
                // The request carries the current mPage and mSize; only refresh() and the label
                // reply reset them.
                getGoodsListInfoApi("","",mPage,mSize,"" + goodsCategoryId,"");

            }
            @Override
            public void onItemLongClick(View view, int postion) {

            }
            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        //商品列表
        goodsListGvAdapter = new GoodsCategoryGvAdapter(mContext, goodsCategoryBeans);
        base_pgv.setAdapter(goodsListGvAdapter);
        goodsListGvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes the goods adapter's items, so the cast expects a goods
                // entry.
                GoodsCategoryBean.DataEntity.DatasEntity bean = (GoodsCategoryBean.DataEntity.DatasEntity) goodsListGvAdapter.getItem(postion);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The id is turned into text with "" + so the extra is always a String; for
                // example, id 42 becomes "42".
                intent.putExtra(Constant.CONFIG_INTENT_ID, "" + bean.getId());
                intent.putExtra(Constant.CONFIG_INTENT_IMG, bean.getImg());
                Log.i("TTLS", "商品ID--goodsLIst" + bean.getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
    }
    private void initLisener() {
        // BOTH enables pull-down, which calls refresh, and pull-up, which calls loadMore, on the
        // goods list.
        base_pgv.setMode(PullToRefreshBase.Mode.BOTH);
        base_pgv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
    private void refresh() {
        // A refresh restarts at page 1 with ten items per page, unlike the 1000 used for the first
        // load of a category.
        mPage = 1;
        mSize = 10;
        // Clearing before the request makes page 1 replace the list instead of extending it.
        goodsListGvAdapter.clearAll();
        showProcessDialog();
        getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId,"");
    }
    private void loadMore() {
        // More pages exist while the shown count is below the reported total: 10 shown of 25 asks
        // for page 2, while 25 of 25 goes to the else branch.
        if (goodsListGvAdapter.getCount() < mTotalRecord) {
            mPage += 1;
            showProcessDialog();
            getGoodsListInfoApi("", "", mPage, mSize, "" + goodsCategoryId,"");
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            // No request is sent here, so getResult will not end the pull-up; onRefreshComplete is
            // posted to run 200 ms later instead.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200L);
        }
    }
    /**
     * 类似fragment的开启和暂停方法  例如viewpage在不viewpage两个页面的移动
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsUtil.normal("" + isVisibleToUser);
        // Labels are requested every time the page becomes visible. getResult replaces them
        // (LableAdapter.addAll clears first).
        if (isVisibleToUser) {
            isVisible = true;
            getIndexGoodsCategoryListApi("","图书商城");
        } else {
            isVisible = false;
        }
    }

    /**
     * Only logs the action of each EventBus event; EventBus delivers onEventMainThread calls on
     * the main thread.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "onEventMainThread,Main" + "," + "action=" + bean.getAction());
    }
    /**
     * 在这里获得BaseFragment中成功返回的数据,进而对数据进行操作
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every reply ends the pull indicator, whichever request it answers.
        base_pgv.onRefreshComplete();

        // Empty JSON objects are rewritten as empty strings before parsing, so a field sent as {}
        // reaches Gson as "". Every "{}" in the text is replaced, including any inside string
        // values.
        String jsonStr = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        try {
            if (type == 232) {  //一级标签
                LableBean mLableBean=gson.fromJson(jsonStr,LableBean.class);
                if(mLableBean!=null){
                    // Repeated visibility reloads the labels. The selection always returns
                    // to the first entry.
                    lableAdapter.addAll(mLableBean.getData());
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    // With no labels, goodsCategoryId keeps its old value and no goods request
                    // follows, so the progress dialog is closed here instead of by a goods reply.
                    if(mLableBean.getData().size()==0){
                        closeProcessDialog();
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    }else {
                         goodsCategoryId=mLableBean.getData().get(0).getId();
                         // The first category always loads from page 1 with size 1000 into a
                         // cleared list.
                         mPage=1;
                         mSize=1000;
                        goodsListGvAdapter.clearAll();
                        getGoodsListInfoApi("","",mPage,mSize,"" + goodsCategoryId, "");

                    }



                }
            }

            if (type == 259) {  //商品
                GoodsCategoryBean mGoodsCategoryBean = gson.fromJson(jsonStr, GoodsCategoryBean.class);
                if (mGoodsCategoryBean != null) {
                    // Appends to whatever the list already holds; callers that want a fresh list
                    // clear it before sending the request.
                    goodsListGvAdapter.addAll(mGoodsCategoryBean.getData().getDatas());
                    mTotalRecord = mGoodsCategoryBean.getData().getTotalRecord();

                    if( mGoodsCategoryBean.getData().getDatas().size()==0){
                        ToastUtil.DisplayToast(mContext, "当前分类为空!");
                    }



                }
            }

        } catch (JsonSyntaxException e) {
            // On a parse failure the user sees a toast and both lists keep their current items.
            e.printStackTrace();
            ToastUtil.DisplayToast(mContext, "数据解析失败!");
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
