/*
 * Shows a refreshable list of purchasable course goods and lets the user narrow it with two popup
 * category pickers. Tapping the class row requests level-2 categories under the argument's
 * category id; the reply reaches getResult, which opens a popup grid, and the chosen label's id is
 * kept in classTypeId. The course row then requests level-3 categories under classTypeId, and
 * choosing one stores couseTypeId and reloads the list filtered by it. Every server reply comes
 * back through getResult keyed by a numeric type. isRefresh, set by refresh and cleared by
 * loadMore, decides whether a reply replaces or extends the list.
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

public class PurchaseBFrg extends BaseFragment {
	@InjectView(R.id.class_category_ll)
	LinearLayout class_category_ll;
	@InjectView(R.id.course_category_ll)
	LinearLayout course_category_ll;
	@InjectView(R.id.class_category_iv)
	ImageView class_category_iv;
	@InjectView(R.id.course_category_iv)
	ImageView course_category_iv;
	@InjectView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@InjectView(R.id.refreshLayout)
	RefreshLayout mRefreshLayout;
	@InjectView(R.id.class_category_select_ll)
	LinearLayout class_category_select_ll;
	/**
	 * Grid inside the current popup; it is reassigned on every showGoodsClassifyDialog call.
	 */
	GridView goods_classify_gv;
	/**
	 * The popup currently shown; both label click handlers dismiss it, which works because a label
	 * can only be tapped inside a popup that has already been created.
	 */
	private PopupWindow pop;
	private View view;
    private Context mContext;

    /**
     * Parent category id from the arguments, used by billClassifyClick as the parent of the
     * level-2 request.
     */
    private String mCourseCategoryId;
    /**
     * Course type from the arguments; when it equals "我要购课", item taps open
     * BuyCourseDetailActivity, otherwise YuYueCourseDetailActivity.
     */
    private String mMCourseType;

    private PurchaseCourseLableAdapter mPurchaseCourseLableAdapter;

    /**
     * Page of the last list request, starting at 1; refresh resets it and loadMore advances it.
     */
    private int mPage = 1;
    /**
     * Starting page size; refresh replaces it with 10, and loadMore reuses whatever value is
     * current.
     */
    private int mSize = 1000;
    /**
     * Total from the last list reply; loadMore requests another page only while the adapter holds
     * fewer items than this.
     */
    private int mTotalRecord = 0;

    private String level = "1";
    private PurchaseListAdapter mAdapter = null;
    private List<GoodsListBean.DataEntity.DatasEntity> mList = new ArrayList();

    String billType = "全部";

    /**
     * True after refresh and false after loadMore; getResult reads it to either clear the list and
     * finish the header, or keep the list and finish the footer.
     */
    boolean isRefresh = false;
    private User mUser;

    private List<PurchaseLableBean.DataEntity> lableBeans = new ArrayList<>();
    private List<PurchaseLableBean.DataEntity> courseDataEntities = new ArrayList<>();


    private PurchaseLableAdapter lableAdapter;
    /**
     * Id of the chosen class label, empty until one is picked; billCourseClick will not request
     * course labels while it is empty.
     */
    private String classTypeId = "";
    /**
     * Id of the chosen course label, sent as the category argument of every list request; empty
     * until a course label is picked.
     */
    private String couseTypeId = "";
    /**
     * "1" for the class picker and "2" for the course picker; getResult passes it on, so the popup
     * gets the matching adapter and arrow.
     */
    private String selectType;
    String[] billTypeText = {"全部", "提现", "结算", "收入", "支出"};

    /**
     * Views must be injected before initView and initAdapter use them, and the arguments are read
     * last. No list request is sent here, so the list stays empty until a pull-down refresh or a
     * course label choice. The EventBus registration is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_purchase_class, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        initView();
        initLisener();
        initAdapter();
        loadIntent();

        return view;
    }

    /**
     * Adds one label per billTypeText entry, using its index as the id, so "全部" gets "0" and "支出"
     * gets "4".
     */
    private void initBillTypeData() {
        for (int i = 0; i < billTypeText.length; i++) {
            PurchaseLableBean.DataEntity data = new PurchaseLableBean.DataEntity("" + i, billTypeText[i], 1);
            lableBeans.add(data);

        }
    }

    private void loadIntent() {
        // getArguments() must be non-null here; PurchaseClassCenterMenuActivity supplies both keys
        // in the bundle it attaches.
        mCourseCategoryId = getArguments().getString(Constant.CONFIG_INTENT_COURSE_CATEGORY_ID);
        mMCourseType = getArguments().getString(Constant.CONFIG_INTENT_TYPE);
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
    }

    private void initLisener() {
        // Pull-down reloads from page 1 and pull-up asks for the next page; each indicator is
        // finished in getResult when the reply arrives.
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
        // Both label adapters wrap lists held by this fragment, and each popup reuses the same
        // adapter instance.
        lableAdapter = new PurchaseLableAdapter(mContext, lableBeans);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                lableAdapter.setSelection(postion);
                lableAdapter.notifyDataSetChanged();
                PurchaseLableBean.DataEntity data = (PurchaseLableBean.DataEntity) lableAdapter.getItem(postion);
                // Keeps the id as a string for the level-3 request in billCourseClick; the goods
                // list is not reloaded until a course label is chosen.
                classTypeId = data.getId() + "";
                billType = data.getName();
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
                PurchaseLableBean.DataEntity data = (PurchaseLableBean.DataEntity) mPurchaseCourseLableAdapter.getItem(postion);
                couseTypeId = data.getId() + "";
                // Reloads from page 1 with the new couseTypeId before closing the popup; closing
                // restores the window alpha and the course arrow.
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
                // The tapped item's id travels to the detail screen as a string extra.
                GoodsListBean.DataEntity.DatasEntity data = (GoodsListBean.DataEntity.DatasEntity) mAdapter.getItem(postion);
                Intent intent;
                if ("我要购课".equals(mMCourseType)) {

                    intent = new Intent(mContext, BuyCourseDetailActivity.class);
                } else {

                    intent = new Intent(mContext, YuYueCourseDetailActivity.class);
                }
                intent.putExtra(Constant.CONFIG_INTENT_ID, data.getId() + "");

                mContext.startActivity(intent);

            }

            @Override
            public void onItemSubViewClick(int choice, int postion) {

            }

        });
    }

    /**
     * refresh
     */
    private void refresh() {
        // Starts over at page 1 with pages of 10 and marks the request as a refresh, so getResult
        // empties the list first. With couseTypeId "7", the call is getGoodsListInfoApi("", "", 1,
        // 10, "7", "").
        mPage = 1;
        mSize = 10;
        isRefresh = true;
        getGoodsListInfoApi("", "", mPage, mSize, couseTypeId + "", "");
    }

    /**
     * loadMore
     */
    private void loadMore() {
        // When checkLogin fails no request is made, and the footer is finished here.
        if (checkLogin(mContext)) {
            // Example: with 10 items shown and mTotalRecord at 25, page 2 is requested; at 25 of
            // 25 the toast shows and the footer closes after 2000 ms.
            if (mAdapter.getCount() < mTotalRecord) {
                // The page only moves forward here; getResult steps it back if the reply fails to
                // parse.
                mPage++;
                isRefresh = false;
                getGoodsListInfoApi("", "", mPage, mSize, couseTypeId + "", "");
            } else {
                ToastUtil.DisplayToast(mContext, "无更多数据!");
                mRefreshLayout.finishLoadmore(2000);
            }
        } else {
            mRefreshLayout.finishLoadmore(10);
        }

    }

    /**
     * Mirrors the latest visibility hint from the pager.
     */
    private Boolean isVisible = false;


    /**
     * Gives EventBus a subscriber method to find when register runs in onCreateView; posted
     * EventBean objects arrive here and have no effect.
     */
    public void onEventMainThread(EventBean bean) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @OnClick(R.id.class_category_ll)
    public void billClassifyClick() {
        selectType = "1";
        mAdapter.clearAll();
        getGoodsCategoryListApi("", "", "2", mCourseCategoryId);
    }

    @OnClick(R.id.course_category_ll)
    public void billCourseClick() {
        // Requests level-3 categories under the chosen class label, or shows a toast when none has
        // been chosen yet.
        selectType = "2";
        if (classTypeId.isEmpty()) {
            ToastUtil.DisplayToast(mContext,"请先选择年纪");
        } else {
            getGoodsCategoryListApi("", "", "3", classTypeId);
        }
    }

    /**
     * Dims the window, inflates a fresh grid, and attaches the class adapter for type "1" or the
     * course adapter otherwise, handing it the new labels. It then shows a new popup under the
     * category row. A new PopupWindow replaces pop on every call, so the label handlers dismiss
     * the latest one.
     */
    private void showGoodsClassifyDialog(List<PurchaseLableBean.DataEntity> data, final String type) {
        setBackgroundAlpha(0.6f);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_purchase_classify, null);
        goods_classify_gv = (GridView) view.findViewById(R.id.bill_classify_gv);
        if ("1".equals(type)) {
            if (lableAdapter != null) {
                goods_classify_gv.setAdapter(lableAdapter);
            }
            lableAdapter.addAll(data);
        } else {
            if (mPurchaseCourseLableAdapter != null) {
                goods_classify_gv.setAdapter(mPurchaseCourseLableAdapter);
            }
            mPurchaseCourseLableAdapter.addAll(data);
        }


        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.update();
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setTouchable(true);
        pop.setOutsideTouchable(false);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.toastdig);
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.showAsDropDown(class_category_select_ll);
        // On dismissal the window returns to full opacity and the arrow of the picker that was
        // open points down again.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                if ("1".equals(type)) {
                    class_category_iv.setImageResource(R.drawable.home_down_arrow);
                } else if ("2".equals(type)) {
                    course_category_iv.setImageResource(R.drawable.home_down_arrow);
                }
            }
        });
    }

    /**
     * Sets the host activity window's alpha: 0.6 dims the screen behind the popup and 1 restores
     * it. The fragment must be attached, since getActivity() is dereferenced.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void getResult(String result, int type) {
        // Types 201 and 259 carry goods lists, while 233 and 258 carry category labels.
        super.getResult(result, type);
        Gson gson = new Gson();
        // Empty JSON objects become empty strings so Gson can read them into string fields; only
        // the type-259 branch parses this version.
        String result1 = result.replace("{}", "\"\"");
        LogsUtil.normal("LevelAFragment .Type=" + type + ",Result=" + result);
        // This runs before the type checks, so every reply, category lists included, finishes an
        // indicator, and after a refresh it also empties the list.
        if (isRefresh) {
            mRefreshLayout.finishRefresh(10);
            mAdapter.clearAll();
        } else {
            LogsUtil.normal("加载更多结束");
            mRefreshLayout.finishLoadmore(10);
        }
        if (type == 201) {//商品列表
            try {
                // Parse errors, and a missing data block that throws on getData(), land in the
                // catch below.
                GoodsListBean data = gson.fromJson(result, GoodsListBean.class);
                if (data != null) {
                    mTotalRecord = data.getData().getTotalRecord();

                    mAdapter.addAll(data.getData().getDatas());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Undoes the page step made by loadMore so the next pull asks for the same page
                // again; for example, a failed page 3 leaves mPage at 2. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }

        if (type == 233) {//根据分类
            PurchaseLableBean purchaseLableBean = gson.fromJson(result, PurchaseLableBean.class);
            if (purchaseLableBean != null) {
                showGoodsClassifyDialog(purchaseLableBean.getData(), selectType);
                // The class arrow points up while the popup is open, and the dismiss listener
                // turns it back.
                class_category_iv.setImageResource(R.drawable.home_up_arrow);
            }

        }

        if (type == 258) {//购课二级菜单
            PurchaseLableBean purchaseLableBean = gson.fromJson(result, PurchaseLableBean.class);
            if (purchaseLableBean != null) {
                // An empty level-3 list gives a toast and no popup, so the course arrow stays
                // down.
                if (purchaseLableBean.getData().size() == 0) {
                    ToastUtil.DisplayToast(mContext, "该分类下无课程信息");
                } else {
                    showGoodsClassifyDialog(purchaseLableBean.getData(), selectType);
                    course_category_iv.setImageResource(R.drawable.home_up_arrow);
                }

            }

        }

        /**
         * 加载全部商品列表
         */
        if (type == 259) {
            GoodsListBean data = gson.fromJson(result1, GoodsListBean.class);
            if (data != null) {
                // Here mTotalRecord is the size of this batch, not a server total.
                mTotalRecord = data.getData().getDatas().size();
                mAdapter.addAll(data.getData().getDatas());
            } else {
                ToastUtil.DisplayToastDebug(mContext, "数据解析异常!");
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; otherwise EventBus keeps a reference to this
        // fragment and rejects the second register on the next view.
        EventBus.getDefault().unregister(this);
    }
}
