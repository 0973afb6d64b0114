/*
 * Lets the user pick a label in a list and browse that label's categories in a pull-to-refresh
 * grid; tapping a category opens CourseGoodsListActivity for it. loadIntent reads the parent
 * category id and the type from the Intent and requests the labels. getResult handles LableBean
 * replies under type 233 by filling the list, selecting the first label and requesting its
 * categories. It handles GoodsCategoryListBean replies under type 258 by filling the grid. A label
 * tap, a pull-down or a pull-up requests categories again for classTypeId, and isLoadMore decides
 * whether the reply replaces or extends the grid. EventBus closes the screen on a jump-to-shopcart
 * event.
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
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 * 科目筛选--Activity
 */
public class CourseFiltrationListActivity extends BaseActivity {
    /**
     * Adapter over lableBeans for the label list; it also holds the selected row set through
     * setSelection.
     */
    private LableAdapter lableAdapter;
    @InjectView(R.id.base_pgv)
    PullToRefreshGridView base_pgv;

    @InjectView(R.id.base_plv)
    ListView base_plv;

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_default_rl)
    RelativeLayout top_default_rl;


    @InjectView(R.id.index_goods_category_Iv)
    ImageView index_goods_category_Iv;  //课程分类Icon


    /**
     * Backing lists for the label list and the category grid, handed to their adapters in
     * initAdapter.
     */
    private List<LableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<GoodsCategoryListBean.DataEntity> goodsCategoryBeans = new ArrayList<>();
    private GoodsFiltrationCategoryListGvAdapter mGoodsFiltrationCategoryListGvAdapter;
    private String mCourseCategoryId;
    private String mMCourseType;

    int category_id;
    /**
     * refresh resets mPage and loadMore raises it; loadMore tests the grid's count against
     * mTotalRecord before asking for more.
     */
    private int mPage = 1;
    private int mSize = 10;
    private int mTotalRecord = 0;
    /**
     * Set only by loadMore; while it is true, a type 258 reply is appended to the grid instead of
     * replacing it.
     */
    private boolean isLoadMore = false;
    /**
     * Id of the selected label, sent with every category request; it stays empty until the first
     * labels reply or a label tap.
     */
    private String classTypeId = "";
    private String goodsCategoryId;
    private String couseTypeId = "";

    /**
     * Replaced by the labels reply's name whenever that reply has at least one label.
     */
    String billType = "全部";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_filltration_list);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        loadIntent();
        initAdapter();
        initLisener();
    }


    private void loadIntent() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        mCourseCategoryId = getIntent().getStringExtra(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID);
        mMCourseType = getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE); //传过来商品和课程的类型
        setBaseTitle("选择年级及科目", 0);
        // Asks for the labels under the passed category id with the level argument "2"; the grid
        // requests below use "3" with the selected label's id.
        getGoodsCategoryListApi("","","2",mCourseCategoryId);
    }

    private void initAdapter() {
        lableAdapter = new LableAdapter(this, lableBeans);
        base_plv.setAdapter(lableAdapter);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Moves the highlight to the tapped row; notifyDataSetChanged redraws the list so
                // it shows.
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                LableBean.DataEntity data = (LableBean.DataEntity) lableAdapter.getItem(postion);
                // goodsCategoryId and classTypeId both take the label id, but only classTypeId is
                // sent by later requests.
                goodsCategoryId = data.getId();
                classTypeId = data.getId();
                // A tap starts a fresh category list, so the coming type 258 reply clears the grid
                // before adding.
                isLoadMore = false;
                Glide.with(CourseFiltrationListActivity.this).load(data.getImg()).into(index_goods_category_Iv); //图片路径
                getGoodsCategoryListApi("", "", "3", classTypeId);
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
                // The category's id, name and image go to the course goods list as extras.
                GoodsCategoryListBean.DataEntity bean = (GoodsCategoryListBean.DataEntity) mGoodsFiltrationCategoryListGvAdapter.getItem(postion);
                Intent intent = new Intent(CourseFiltrationListActivity.this, CourseGoodsListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, bean.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, bean.getName());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_IMG, bean.getImg());
                // The type from this screen's own Intent is passed on unchanged.
                intent.putExtra(Constant.CONFIG_INTENT_TYPE, mMCourseType);

                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }
        });
    }


    private void initLisener() {
        // BOTH enables pull-down, which calls refresh, and pull-up, which calls loadMore.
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
     * Clears the grid at once and marks the load as replacing; getResult clears again before
     * adding, which has no effect on an already empty grid.
     */
    private void refresh() {
        mPage = 1;
        mGoodsFiltrationCategoryListGvAdapter.clearAll();
        showProcessDialog();
        isLoadMore = false;
        getGoodsCategoryListApi("", "", "3", classTypeId);
    }

    private void loadMore() {
        // Only when the grid holds fewer than mTotalRecord items is the next page requested, with
        // isLoadMore set so the reply is appended.
        if (mGoodsFiltrationCategoryListGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            showProcessDialog();
            isLoadMore = true;

            getGoodsCategoryListApi("", "", "3", classTypeId);

        } else {
            ToastUtil.DisplayToast(this, "无更多数据!");
            // No request is sent here, so getResult won't end the pull; the grid's indicator is
            // closed after 200 ms through a runnable posted on the list view.
            base_plv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    base_pgv.onRefreshComplete();
                }
            }, 200);
        }
    }

    //EventBus接收跳转到购物车事件时关闭本界面
    public void onEventMainThread(EventBean bean) {
        // Only EVENT_JUMP_TO_SHOPCART finishes the screen; other actions are ignored.
        if (bean.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {
            this.finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The grid's pull indicator and the progress dialog are closed for every reply type before
        // parsing.
        base_pgv.onRefreshComplete();
        closeProcessDialog();
        // Each empty object {} becomes an empty string literal before parsing.
        String result1 = result.replace("{}", "\"\"");
        Gson gson = new Gson();
        try {

            // Labels reply: they are appended to the list and row 0 is marked selected, even when
            // the list is empty.
            if (type == 233) {
                LableBean data = gson.fromJson(result1, LableBean.class);
                if (data != null) {
                    lableAdapter.addAll(data.getData());
                    lableAdapter.setSelection(0);
                    lableAdapter.notifyDataSetChanged();
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(this, "当前分类为空!");
                    } else {
                        // Example: labels [A, B] set classTypeId to A's id, load A's icon and
                        // fetch A's categories, the same as tapping A.
                        mPage = 1;
                        classTypeId = data.getData().get(0).getId() + "";
                        billType = data.getName();
                        Glide.with(this).load(data.getData().get(0).getImg()).into(index_goods_category_Iv);
                        getGoodsCategoryListApi("", "", "3", classTypeId); //自动加载第一个分类的列表
                    }
                } else {
                    // Gson returns null for an empty reply, which ends up here.
                    ToastUtil.DisplayToastDebug(this, "数据解析异常!");
                }
            }


            // Categories reply: the grid is cleared first unless this is a pull-up page, then the
            // reply's items are added.
            if (type == 258) {
                GoodsCategoryListBean data = gson.fromJson(result1, GoodsCategoryListBean.class);
                if (data != null) {
                    if (!isLoadMore) {
                        mGoodsFiltrationCategoryListGvAdapter.clearAll();
                    }
                    mGoodsFiltrationCategoryListGvAdapter.addAll(data.getData());
                }
            }
        } catch (JsonSyntaxException e) {
            // The catch covers both parses; a malformed reply changes neither adapter and only
            // raises the debug toast.
            ToastUtil.DisplayToastDebug(this, "错误的返回内容!\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
