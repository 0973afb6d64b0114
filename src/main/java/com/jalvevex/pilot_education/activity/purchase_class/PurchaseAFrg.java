/*
 * Shows a pull-to-refresh, pageable list of goods with two drop-down label pickers above it: one
 * for class and one for course. Picking a course label sets the filter and reloads the list.
 * Tapping an item opens one of two detail screens, chosen by the type argument. Requests go out
 * through inherited API helpers, and every reply comes back through getResult, which branches on a
 * numeric type code. Shared state links the steps: isRefresh decides whether a reply replaces or
 * extends the list, selectType records which picker opened, and a class label must be chosen
 * before the course picker will open.
 */
package com.jalvevex.pilot_education.activity.purchase_class;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.BuyCourseDetailActivity;
import com.jalvevex.pilot_education.activity.goods.YuYueCourseDetailActivity;
import com.jalvevex.pilot_education.activity.interfaces.ItemClickListener;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.PurchaseCourseLableAdapter;
import com.jalvevex.pilot_education.adpter.PurchaseLableAdapter;
import com.jalvevex.pilot_education.adpter.PurchaseListAdapter;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.GoodsListBean;
import com.jalvevex.pilot_education.bean.PurchaseLableBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.fragment.BaseFragment;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAFrg extends BaseFragment {
    private View view;
    private Context mContext;

    /**
     * Page counter for the goods list: refresh resets it to 1 and loadMore advances it. mSize
     * starts at 1000, but refresh sets it to 10 and loadMore reuses that value.
     */
    private int mPage = 1;
    private int mSize = 1000;
    /**
     * Total reported by the last list reply. loadMore compares the adapter's item count with it to
     * decide whether another page exists.
     */
    private int mTotalRecord = 0;
    private String level = "1";

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @InjectView(R.id.class_category_select_ll)
    LinearLayout class_category_select_ll;

    @InjectView(R.id.class_category_ll)
    LinearLayout class_category_ll;

    @InjectView(R.id.course_category_ll)
    LinearLayout course_category_ll;

    @InjectView(R.id.class_category_iv)
    ImageView class_category_iv;

    @InjectView(R.id.course_category_iv)
    ImageView course_category_iv;

    private PurchaseListAdapter mAdapter = null;

    private List<GoodsListBean.DataEntity.DatasEntity> mList
            = new ArrayList<GoodsListBean.DataEntity.DatasEntity>();
    // 当前登录用户
    private User mUser;

    String billType = "全部";
    /**
     * Set to true by refresh and false by loadMore. Nothing else resets it, so every reply of any
     * type after a refresh also clears the list until loadMore runs.
     */
    boolean isRefresh = false;

    private List<PurchaseLableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<PurchaseLableBean.DataEntity> courseDataEntities = new ArrayList<>();
    private PopupWindow pop;
    private PurchaseLableAdapter lableAdapter;
    private PurchaseCourseLableAdapter mPurchaseCourseLableAdapter;

    /**
     * "1" when the class picker opened last, "2" for the course picker. getResult passes it on to
     * choose the adapter and the arrow to flip.
     */
    private String selectType;
    /**
     * Id of the chosen class label. It stays empty until one is picked, and billCourseClick
     * refuses to open the course picker while it is empty.
     */
    private String classTypeId = "";
    /**
     * Id of the chosen course label, sent as the category filter by refresh and loadMore.
     */
    private String couseTypeId = "";

    GridView goods_classify_gv;
    private String mCourseCategoryId;
    private String mMCourseType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Order matters here. inject must run before initView and initAdapter use the bound views.
        // loadIntent needs the fragment to have been given a Bundle, because getArguments()
        // returns null otherwise and the call throws.
        view = inflater.inflate(R.layout.fragment_purchase_class, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so onEventMainThread receives events
        // only while the view exists.
        EventBus.getDefault().register(this);
        initView();
        initLisener();
        initAdapter();
        loadIntent();
        return view;
    }

    private void initBillTypeData() {

        for (int i = 0; i < billTypeText.length; i++) {
            PurchaseLableBean.DataEntity dataEntity = new PurchaseLableBean.DataEntity(i + "", billTypeText[i], 1);
            lableBeans.add(dataEntity);
        }

    }

    String[] billTypeText = {"全部", "提现", "结算", "收入", "支出"};

    /**
     * mMCourseType later decides which detail screen an item tap opens.
     */
    private void loadIntent() {
        mCourseCategoryId = getArguments().getString(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID);
        mMCourseType = getArguments().getString(Constant.CONFIG_INTENT_TYPE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 初始化
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画

        mRefreshLayout.setEnableHeaderTranslationContent(true);//下拉时内容跟随头部移动

        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();

    }

    private void initLisener() {
        // Pulling down restarts from page 1, and pulling up asks for the next page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    private void initAdapter() {
        //popupwindow适配器

        lableAdapter = new PurchaseLableAdapter(mContext, lableBeans);
        // Picking a class label only records its id and name and closes the popup. Unlike the
        // course picker below, it does not reload the list.
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Redraws the grid so the tapped label shows as selected.
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                PurchaseLableBean.DataEntity dataEntity = (PurchaseLableBean.DataEntity)
                        lableAdapter.getItem(postion);
                classTypeId = dataEntity.getId() + "";
                billType = dataEntity.getName();
                pop.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        mPurchaseCourseLableAdapter = new PurchaseCourseLableAdapter(mContext, courseDataEntities);
        mPurchaseCourseLableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                mPurchaseCourseLableAdapter.setSelection(postion);
                mPurchaseCourseLableAdapter.notifyDataSetChanged();
                PurchaseLableBean.DataEntity dataEntity =
                        (PurchaseLableBean.DataEntity) mPurchaseCourseLableAdapter.getItem(postion);
                // The course label becomes the list filter, so the list reloads from page 1 before
                // the popup closes.
                couseTypeId = dataEntity.getId() + "";
                refresh();
                pop.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        mAdapter = new PurchaseListAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                GoodsListBean.DataEntity.DatasEntity entity =
                        (GoodsListBean.DataEntity.DatasEntity) mAdapter.getItem(postion);

                Intent intent ;
                // The literal "我要购课" opens BuyCourseDetailActivity. Any other value, null
                // included, opens YuYueCourseDetailActivity.
                if ("我要购课".equals(mMCourseType)) {
                    intent = new Intent(mContext, BuyCourseDetailActivity.class);
                } else {
                    intent = new Intent(mContext, YuYueCourseDetailActivity.class);
                }
                intent.putExtra(Constant.CONFIG_INTENT_ID, entity.getId() + "");
                mContext.startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int buttonIndex, int postion) {

            }
        });
    }

    private void refresh() {
        // Sets paging back to page 1 with 10 items per page. Because isRefresh is now true,
        // getResult clears the list before adding the reply.
        mPage = 1;
        mSize = 10;
        isRefresh = true;
        getGoodsListInfoApi("", "", mPage, mSize,couseTypeId+"", "");
    }

    private void loadMore() {
        if (checkLogin(mContext)) {
            // A further page exists only while fewer items are shown than the total. For example,
            // with 20 shown, mTotalRecord at 35 and mPage at 2, this requests page 3 with size 10.
            if (mAdapter.getCount() < mTotalRecord) {
                ++mPage;
                isRefresh = false;
                getGoodsListInfoApi("", "", mPage, mSize, couseTypeId+"", "");
            } else {
                // With nothing left to load, the load-more footer closes after a 2000 ms delay.
                ToastUtil.DisplayToast(mContext, "无更多数据!");
                mRefreshLayout.finishLoadmore(2000);
            }
        } else {
            // If checkLogin returns false, no request is sent and the footer closes after 10 ms.
            mRefreshLayout.finishLoadmore(10);
        }
    }

    public void onEventMainThread(EventBean bean) {

    }

    @OnClick(R.id.class_category_ll)
    public void billClassifyClick() {
            selectType = "1";
            // Empties the shown goods list, then requests class labels with "2" under the course
            // category id taken from the arguments.
            mAdapter.clearAll();
            getGoodsCategoryListApi("", "", "2", mCourseCategoryId);
    }

    @OnClick(R.id.course_category_ll)
    public void billCourseClick() {
        // Set before the check, so it changes even when no request is sent.
        selectType = "2";
        if (classTypeId.isEmpty()) {
            ToastUtil.DisplayToast(mContext, "请先选择年纪");
        } else {
            // Course labels are requested with "3" under the chosen class id.
            getGoodsCategoryListApi("", "", "3",classTypeId+ "");
        }
    }

    private void showGoodsClassifyDialog(List<PurchaseLableBean.DataEntity> dataList, final String type) {
        // Dims the activity window to 0.6 while the popup is open. onDismiss sets it back to 1.
        setBackgroundAlpha(0.6f);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popwindow = inflater.inflate(R.layout.layout_purchase_classify, null);

        goods_classify_gv = (GridView) popwindow.findViewById(R.id.bill_classify_gv);
        // For type "1" the grid uses the class adapter; for any other value it uses the course
        // adapter. Both adapters already exist once initAdapter has run.
        if ("1".equals(type)) {
            if (lableAdapter != null) {
                goods_classify_gv.setAdapter(lableAdapter);
            }
            lableAdapter.addAll(dataList);
        } else {
            if (mPurchaseCourseLableAdapter != null) {
                goods_classify_gv.setAdapter(mPurchaseCourseLableAdapter);
            }
            mPurchaseCourseLableAdapter.addAll(dataList);
        }

        // Each call creates a new PopupWindow and stores it in pop, which the adapters' click
        // handlers then dismiss.
        pop = new PopupWindow(popwindow, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        // 软键盘不会挡着pop
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        // 设置具体的动画
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // The popup drops down below class_category_select_ll, whichever picker opened it.
        pop.showAsDropDown(class_category_select_ll);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

                // Turns the opened picker's arrow back down; getResult turned it up when the popup
                // opened.
                if ("1".equals(type)) {
                    class_category_iv.setImageResource(R.drawable.home_down_arrow);
                } else if ("2".equals(type)) {
                    course_category_iv.setImageResource(R.drawable.home_down_arrow);
                }

            }
        });
    }


    /**
     * The new alpha takes effect only when the changed attributes are written back with
     * setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Gson gson = new Gson();
        // reult replaces every "{}" with "\"\"", so an empty object such as "cover":{} parses as
        // an empty string. Only the 259 branch reads it.
        String reult = result.replace("{}", "\"\"");
        LogsUtil.normal("LevelAFragment .Type=" + type + ",Result=" + result);

        // Runs before any type check, so it closes the refresh header or load-more footer for
        // every reply.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
            mAdapter.clearAll();
        } else {LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        if (type == 201) {//商品列表
            // Parse failures are caught here only. The 233, 258 and 259 branches let exceptions
            // propagate.
            try {
                GoodsListBean dataEntity = gson.fromJson(result, GoodsListBean.class);
                if (dataEntity != null) {
                    // The total comes from the server's record count and drives loadMore's page
                    // check.
                    mTotalRecord = dataEntity.getData().getTotalRecord();
                    mAdapter.addAll(dataEntity.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Undoes the page step loadMore made, so the next pull-up asks for the same page
                // again. For example, if page 3 fails, mPage goes back to 2.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }
        // Class labels arrived, so the dialog opens for selectType and the class arrow turns up.
        if (type == 233) {//分类列表
            PurchaseLableBean puraseLableBean = gson.fromJson(result, PurchaseLableBean.class);
            if (puraseLableBean != null) {
                showGoodsClassifyDialog(puraseLableBean.getData(), selectType);
                class_category_iv.setImageResource(R.drawable.home_up_arrow);
            }
        }

        if (type == 258) {
            PurchaseLableBean puraseLableBean = gson.fromJson(result, PurchaseLableBean.class);
            if (puraseLableBean != null) {
                // An empty course list shows a toast instead of an empty popup.
                if (puraseLableBean.getData().size() == 0) {
                    ToastUtil.DisplayToast(mContext, "该分类下无课程信息");
                } else {
                    showGoodsClassifyDialog(puraseLableBean.getData(), selectType);
                    course_category_iv.setImageResource(R.drawable.home_up_arrow);
                }
            }
        }

        if (type == 259) {
            GoodsListBean dataEntity = gson.fromJson(reult, GoodsListBean.class);
            if (dataEntity != null) {
                // Here the total is the size of this reply's list. After a refresh the shown count
                // equals it, so loadMore finds no further page.
                mTotalRecord = dataEntity.getData().getDatas().size();
                mAdapter.addAll(dataEntity.getData().getDatas());

            } else {
                ToastUtil.DisplayToastDebug(mContext, "数据解析异常!");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
