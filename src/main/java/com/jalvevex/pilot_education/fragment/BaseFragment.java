/*
 * Base fragment that inflates a shared list layout with a top title bar, keeps one reusable
 * loading dialog, checks a stored login flag, and wraps many AppClient requests. Each wrapper
 * first runs a connectivity check that only warns, and for some request types also posts a cache
 * event, and then starts the request with this fragment as the callback. Replies come back through
 * getResult(result, type), which subclasses override to dispatch on the numeric type after calling
 * super. Subclasses share the public view, title and dialog fields, and the title helpers depend
 * on initBaseView having run against view.
 */
package com.jalvevex.pilot_education.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetResultCallBack;
import com.jalvevex.pilot_education.bean.CountBean;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.NetWorkUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaseFragment extends Fragment implements GetResultCallBack {

    /**
     * Prefix for the log line written by getResult when a type 405 reply arrives.
     */
    private String TAG = "BaseFragment";
    /**
     * Set only by initBaseView and null until it runs, so a subclass that replaces onCreateView
     * without calling it cannot use setMidTitle.
     */
    public TextView right_tv, title_tv;
    private Context mContext;
    /**
     * Root view of the fragment; subclasses that override onCreateView assign it themselves, and
     * initBaseView searches it for the title bar views.
     */
    public View view;
    /**
     * Created on the first showProcessDialog call and reused after that; see the note on that
     * method.
     */
    public Dialog loadDialog;
    public RelativeLayout top_right_rl;

    /**
     * Delegates unchanged, so it returns whatever the Fragment framework holds from onCreateView,
     * not necessarily the public view field.
     */
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // resolved against any container; the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_base_listview, null);
        mContext = getActivity();
        // Must run after the inflate above, because initBaseView looks up its children inside
        // view.
        initBaseView();
        return view;
    }


    public void initBaseView() {
        title_tv = (TextView) view.findViewById(R.id.top_title_tv);
        right_tv = (TextView) view.findViewById(R.id.top_right_tv);
        top_right_rl = (RelativeLayout) view.findViewById(R.id.top_right_rl);
    }

    /**
     * rTitle is a string resource id, and 0 means there is no right-hand text; for example,
     * setMidTitle("Orders", 0) sets the title and hides right_tv with INVISIBLE, so it still takes
     * up its space in the bar.
     */
    public void setMidTitle(String mTitle, int rTitle) {
        title_tv.setText(mTitle);
        if (rTitle == 0) {
            right_tv.setVisibility(View.INVISIBLE);
        } else {
            right_tv.setVisibility(View.VISIBLE);
            // getResources() needs the fragment to be attached to an activity when this runs.
            right_tv.setText(getResources().getString(rTitle));
        }
    }

    /**
     * The dialog is created only while loadDialog is null. closeProcessDialog dismisses it but
     * keeps the reference, so later calls on the same fragment show that dialog again.
     */
    public void showProcessDialog() {
        if(loadDialog == null){
            loadDialog = DialogUtil.loadingDialog(getActivity());
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Reads CONFIG_IS_LOGIN with a default of false, so a flag that was never stored counts as
     * logged out; in that case it shows the login dialog as a side effect and returns false.
     */
    public boolean checkLogin(Context context) {
        if (PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false)) {
            return true;
        } else {
            DialogUtil.showLoginDialog(context);
            return false;
        }
    }


    /**
     * Does nothing if the dialog was never created or is already hidden; the reference is kept so
     * showProcessDialog can reuse it.
     */
    public void closeProcessDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void getResult(String result, int type) {
        // Only type 405 is handled here: the raw body is logged and parsed as ErrorBean, and a
        // malformed body makes fromJson throw JsonSyntaxException, which is not caught in this
        // method.
        if (type == 405) {
            LogsUtil.normal(TAG + "-----" + "API_ERROR_REBACK=" + result);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ErrorBean data = gson.fromJson(result, ErrorBean.class);
        }
    }

    /**
     * Only shows a toast when no connection is reported; it never stops the request that follows,
     * so the AppClient call still goes out while offline.
     */
    private void isNetConnect() {
        if (!NetWorkUtil.isNetWorkConnected(getActivity()) && getActivity() != null) {
            ToastUtil.DisplayToast(getActivity(), "当前网络未连接!");
        }
    }

    /**
     * When offline, it also posts EVENT_GET_CACHE_CONTENT on the default EventBus, but only for
     * types 205 and 206; any other type, such as the 220 passed below, gets just the toast.
     */
    private void isNetConnect(int type) {
        if (!NetWorkUtil.isNetWorkConnected(getActivity()) && getActivity() != null) {
            ToastUtil.DisplayToast(getActivity(), "当前网络未连接!");
            switch (type) {
                case 205:
                    EventBus.getDefault().post(new EventBean("EVENT_GET_CACHE_CONTENT"));
                    break;
                case 206:
                    EventBus.getDefault().post(new EventBean("EVENT_GET_CACHE_CONTENT"));
                    break;
                default:
                    break;
            }
        }
    }

    //获取城市列表API
    public void getCitysListApi() {
        // Passing 205 means an offline city-list request also fires the cache-content event before
        // the request is made anyway.
        isNetConnect(205);
        AppClient.getCitysList(this);
    }

    //获取banner列表API
    public void getBannerListApi() {
        isNetConnect();
        AppClient.getBannerList(this);
    }


    //获取商品分类
    public void getGoodsCategoryListApi(String uid, String type, String level, String categoryId) {
        isNetConnect();
        AppClient.getGoodsCategoryList(uid, type, level, categoryId, this);
    }

    //获取商品分组
    public void getGoodsGroupingAPI() {
        isNetConnect();
        AppClient.getGoodsGroupingAPI(this);
    }

    //获取公告
    public void getNoticeListAPI() {
        isNetConnect();
        AppClient.getNoticeList(this);
    }

    //获取最新商品列表API
    public void getNewsGoodsListAPI(int no, int size) {
        // Paging values pass through unchanged with no bounds check, so a page of 0 or a negative
        // size reaches AppClient as given.
        isNetConnect();
        AppClient.getNewsGoodsList(no, size, this);
    }

    //获取猜你喜欢列表API
    public void getGuessLikeListAPI(int no, int size, String type) {
        isNetConnect();
        AppClient.getGuessLikeList(no, size, type, this);
    }

    //我的推荐数量详情明细API
    public void postMyRecommendDetailAPI(String size, String page, String uid, String token) {
        isNetConnect();
        AppClient.postMyRecommendDetail(size, page, uid, token, this);
    }

    //我的奖励数量详情明细API
    public void postMyRewardDetailAPI(String size, String page, String uid, String token) {
        isNetConnect();
        AppClient.postMyRewardDetail(size, page, uid, token, this);
    }

    //我的奖励数量明细API
    public void postMyAwardsNumberDetailAPI(String size, String page, String uid, String token, String level) {
        isNetConnect();
        AppClient.MyAwardsNumberDetail(size, page, uid, token, level, this);
    }

    //充值卡充值API
    public void postMyRechargeCardAPI(String cardNum, String uid, String token) {
        isNetConnect();
        AppClient.postMyRechargeCard(cardNum, uid, token, this);
    }

    //检查更新
    public void postUpdateVersionInfoAPI(String versionCode) {
        isNetConnect();
        AppClient.postUpdateVersionInfo(versionCode, this);
    }


    //取消订单
    public void postCancelOrderApi(String uid, String token, String orderId) {
        // Sends the same arguments as getOrderCacelApi further down but calls a different
        // AppClient method, postCancelOrder instead of getOrderOrderCancel.
        isNetConnect();
        AppClient.postCancelOrder(uid, token, orderId, this);
    }


    //获取企业信息列表
    public void getCompanyInfoApi(int mPage, int mSize) {
        // 220 matches no case in isNetConnect(int), so offline this behaves like the no-argument
        // check: a toast and no cache event.
        isNetConnect(220);
        AppClient.getCompanyInfo(mPage, mSize, this);
    }

    //获取资料信息
    public void getMaterialInfoApi(String uid, String token, int mPage, int mSize) {
        isNetConnect(220);
        AppClient.getMaterialInfo(uid, token, mPage, mSize, this);
    }

    //获取用户基本信息
    public void getUserBaseInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getUserBaseInfo(uid, token, this);
    }

    //获取抵用券数量信息
    public void getVoucherCountInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getVoucherCountInfo(uid, token, this);
    }

    //获取认证状态
    public void postCertificationStatusApi1(String uid, String token) {
        isNetConnect();
        AppClient.postCertificationStatus(uid, token, this);
    }

    //意见反馈
    public void postSuggestInfoApi(String uid, String token, String mes) {
        isNetConnect();
        AppClient.postSuggestInfo(uid, token, mes, this);
    }

    //投诉建议
    public void postCompliantInfoApi(String uid, String token, String content, String selected) {
        isNetConnect();
        AppClient.postCompliantInfo(uid, token, content, selected, this);
    }

    //获取商品详情
    public void getGoodsDetailApi(String good_id) {
        isNetConnect();
        AppClient.getGoodsDetail(good_id, this);
    }

    //获取商品销售信息
    public void getGoodsSalesApi(String mPage, String mSize, String good_id) {
        // Page and size are Strings here, unlike the int paging of getNewsGoodsListAPI, and are
        // forwarded without conversion.
        isNetConnect();
        AppClient.getGoodsSales(mPage, mSize, good_id, this);
    }

    //获取商品评论信息
    public void getGoodsREviewApi(String mPage, String mSize, String good_id) {
        isNetConnect();
        AppClient.getGoodsReview(mPage, mSize, good_id, this);
    }

    //获取购物车列表
    public void getShopCarListApi(String uid, String token, int no, int size) {
        isNetConnect();
        AppClient.getShopCarList(uid, token, no, size, this);
    }

    //从购物车删除商品
    public void postDelFromShopCartApi(String uid, String token, String ids) {
        // ids is passed on as a single String; this class does no splitting or joining of several
        // ids.
        isNetConnect();
        AppClient.postDelFromShopCart(uid, token, ids, this);
    }

    //从购物车减或加商品数量
    public void postUpdateGoodsNumApi(String uid, String token, List<CountBean> num_info) {
        // The caller's num_info list is handed to AppClient as the same reference.
        isNetConnect();
        AppClient.postUpdateGoodsNum(uid, token, num_info, this);
    }

    //我的订单列表API
    public void getOrderListApi(String uid, String token, String status, int page, int size) {
        isNetConnect();
        AppClient.getOrderList(uid, token, status, page, size, this);
    }

    //取消订单API
    public void getOrderCacelApi(String uid, String token, String order_id) {
        isNetConnect();
        // Same arguments as postCancelOrderApi, but routed to getOrderOrderCancel.
        AppClient.getOrderOrderCancel(uid, token, order_id, this);
    }

    //确认收货API
    public void getOrderConfirmApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getOrderConfirm(uid, token, order_id, this);
    }

    //删除订单API
    public void getOrderDeleteApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getOrderDelete(uid, token, order_id, this);
    }

    //退款商品列表API
    public void getRefundListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getRefundList(uid, token, page, size, this);
    }

    //申请退款API
    public void postIsRefundApplyOkApi(String uid, String token, String oId) {
        isNetConnect();
        AppClient.postIsRefundApplyOk(uid, token, oId, this);
    }

    //申请退货API
    public void postIsReturnOfGoodsApplyOkApi(String uid, String token, String oId) {
        isNetConnect();
        AppClient.postIsReturnOfGoodsApplyOk(uid, token, oId, this);
    }

    //退款状态API
    public void getRefundStatusApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getRefundStatus(uid, token, order_id, this);
    }

    //退货状态API
    public void getRefunOfGoodsdStatusApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getRefunOfGoodsdStatus(uid, token, order_id, this);
    }

    //售后列表API
    public void getAfterSaleListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getAfterSaleList(uid, token, page, size, this);
    }

    //确认退款API
    public void getRefundSureApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getRefundSureApi(uid, token, order_id, this);
    }

    //撤销退款API
    public void getRefundRepealApi(String uid, String token, String order_id) {
        isNetConnect();
        AppClient.getRefundRepeal(uid, token, order_id, this);
    }

    //客服电话API
    public void getCustomeMobileInfoApi() {
        isNetConnect();
        AppClient.getCustomeMobileInfo(this);
    }

    //首页商品分类列表API
    public void getIndexGoodsCategoryListApi(String categoryId, String type) {
        isNetConnect();
        AppClient.getIndexGoodsCategoryList(categoryId, type, this);
    }

    //商品列表API
    public void getGoodsListInfoApi(String uid, String token, int no, int size, String cid, String fanxian) {
        isNetConnect();
        AppClient.getGoodsListInfo(uid, token, no, size, cid, fanxian, this);
    }

    //招聘信息API
    public void getRecruitInfoApi() {
        isNetConnect();
        AppClient.getRecruitInfo(this);
    }

    //投递简历API
    public void postCommitWorkApi(String uid, String token, String resumeid) {
        isNetConnect();
        AppClient.postCommitWork(uid, token, resumeid, this);
    }

    //获取用户简历API
    public void postGetUerResumeInfoApi(String uid, String token, String type) {
        isNetConnect();
        AppClient.getUerResumeInfo(uid, token, type, this);
    }

    //获取消息API
    public void getSystemNewsApi(String uid, String token, String type, String status, int page, int size) {
        isNetConnect();
        AppClient.getSystemNews(uid, token, type, status, page, size, this);
    }

    //获取合同详情API
    public void getContractDetailApi(String uid, String token, String pid) {
        // uid and token always come from the caller; apart from the dialog and view fields, this
        // class keeps no session state and reads only the login flag in checkLogin.
        isNetConnect();
        AppClient.getContractDetail(uid, token, pid, this);
    }

}
