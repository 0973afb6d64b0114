package com.jalvevex.pilot_education.activity.base;

import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.interfaces.GetResultCallBack;
import com.jalvevex.pilot_education.bean.CartCalcBean;
import com.jalvevex.pilot_education.bean.CountBean;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.bean.StudentInfoBean;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.NetWorkUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.StatusBarUtil;
import com.jalvevex.pilot_education.util.SystemBarTintManager;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.util.List;

/**
 * Activity基类
 */
public class BaseActivity extends FragmentActivity implements GetResultCallBack {
    /**
     * Header views, filled by initBaseView; each stays null when the current layout has no view
     * with the matching id.
     */
    public TextView title_tv, right_tv;
    public ImageView back_iv, right_iv;
    public Dialog loadDialog, uploadDialog;
    public RelativeLayout top_right_rl, top_default_rl;

    /**
     * Creates both dialogs before anything else, so the show and close methods below only work
     * once this has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDialog = DialogUtil.loadingDialog(this);
        uploadDialog = DialogUtil.showUploadDialog(this, "提交中,请稍后...");
        // This runs before any content view is set by this class, so lookups find only views
        // already in the window. Calling initBaseView again after setContentView fills the fields
        // from the new layout.
        initBaseView();
    }

    /**
     * Each lookup returns null when the id is missing, and that null stays in the field. Callers
     * that touch a header view then fail.
     */
    public void initBaseView() {
        back_iv = (ImageView) findViewById(R.id.top_back_iv);
        title_tv = (TextView) findViewById(R.id.top_title_tv);
        right_iv = (ImageView) findViewById(R.id.top_right_iv);
        right_tv = (TextView) findViewById(R.id.top_right_tv);
        top_right_rl = (RelativeLayout) findViewById(R.id.top_right_rl);
        top_default_rl = (RelativeLayout) findViewById(R.id.top_default_rl);
    }

    public void showProcessDialog() {
        // No null check here: calling this before onCreate has created the dialog throws.
        loadDialog.show();
    }

    public void closeProcessDialog() {
        // This can be called any number of times, from success and failure paths alike. It does
        // nothing when the dialog is absent or already hidden.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void showUploadDialog() {
        // No null check here: calling this before onCreate has created the dialog throws.
        uploadDialog.show();
    }

    public void closeUploadDialog() {
        // This can be called any number of times. It does nothing when the dialog is absent or
        // already hidden.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    /**
     * 返回按钮
     *
     * @param resid
     */
    protected void initBackButton(int resid) {
        // resid must name an ImageView in the current layout; otherwise setOnClickListener is
        // called on null.
        ImageView btnBack = (ImageView) findViewById(resid);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置标题，不设置右上角按钮和其点击事件请设置为0
     *
     * @param mTitle
     * @param rTitle
     */
    public void setBaseTitle(String mTitle, int rTitle) {
        // Needs title_tv to have been found by initBaseView.
        title_tv.setText(mTitle);
        // rTitle is a string resource id, and 0 means no right-hand text. With 0 the right view
        // keeps whatever visibility it already had; it is not hidden.
        if (rTitle != 0) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rTitle);
        }
    }


    /**
     * 检查登录
     *
     * @param context
     */
    public boolean checkLogin(Context context) {
        boolean flag = false;
        // A missing preference defaults to false, so a user with no stored flag counts as logged
        // out.
        boolean isLogin = PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false);
        if (!isLogin) {
            // Shows the login prompt and returns false. Callers should stop their action on false.
            DialogUtil.showLoginDialog(context);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 设置标题和右上角文字
     *
     * @param mTitle
     * @param rTitle
     */
    public void setRightTitle(int mTitle, int rTitle) {
        // Both arguments are string resource ids, and the right-hand text is always made visible.
        title_tv.setText(mTitle);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(rTitle);
    }

    /**
     * color is a color resource id, since it is passed to setStatusBarTintResource.
     */
    public void setTranslucentStatus(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            // From KitKat on, the status bar is made translucent, so content can draw under it and
            // the tint view can colour it.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(winParams);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, the layout extends under the status bar and uses dark status
            // bar icons, which suits a light tint colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The tint is applied on every API level, after the window flags above are set.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);

        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);

        // 设置一个颜色给系统栏
        tintManager.setStatusBarTintResource(color);

        // The value returned by the one-argument call is passed straight to the two-argument
        // overload.
        int getSystemType = StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.StatusBarLightMode(this,getSystemType);

    }

    /*
       * 点击空白区域隐藏键盘.
       */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An Activity only receives touches that no view consumed, which in practice means taps on
        // empty space. With a focused view, the keyboard is hidden and the hide request's result
        // is returned. super.onTouchEvent is then skipped.
        if (this.getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(this
                    .getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Every API wrapper below passes this activity as the callback, so all responses arrive here
     * with the type code. Subclasses override this to handle their own responses.
     */
    @Override
    public void getResult(String result, int type) {
        // Logs the type code of every response under the tag TTSS; the body is not logged.
        Log.i("TTSS", "BaseActivity,type=" + type);
        // 404 is handled here as a network failure and shown as a toast.
        if (type == 404) {
            ToastUtil.DisplayToast(this, "网络请求异常!");
        }
        if (type == 405) {
            Gson gson = new Gson();
            ErrorBean data = gson.fromJson(result, ErrorBean.class);
        }
    }

    /**
     * Only warns. It never stops the request that follows, so callers still get a response or
     * error through getResult.
     */
    protected void isNetConnect() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            if (this != null) {
                ToastUtil.DisplayToast(this, "当前网络未连接!");
            }
        }

    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param newPwd
     * @param vercode
     */
    public void postForgetPwdAPI(String phone, String newPwd, String vercode) {
        // Every wrapper in this class follows the same order: warn if offline, then send the
        // request anyway. The result always comes back through getResult.
        isNetConnect();
        AppClient.postForgetPwd(phone, newPwd, vercode, this);
    }

    /**
     * 获取验证码
     *
     * @param phone
     */

    public void getPhoneCodeAPI(String phone, String type) {
        isNetConnect();
        AppClient.getPhoneCode(phone, type, this);
    }

    /**
     * 获取验证码(验证手机号码是不是正确的)
     *
     * @param
     */

    public void getPhoneCodeFindPwdAPI(String phone) {
        isNetConnect();
        AppClient.getPhoneCodeFindPwd(phone, this);
    }


    /**
     * 忘记密码
     *
     * @param phone
     * @param code
     * @param npwd
     */
    public void postUserFindBackPwdAPI(String phone, String code, String npwd) {
        isNetConnect();
        AppClient.postUserFindBackPwd(phone, code, npwd, this);
    }
    /**
     * 密码登录
     *
     * @param userName
     * @param pwd
     */
    public void postPasswordLoginAPI(String userName, String pwd) {
        isNetConnect();
        AppClient.postPasswordLogin(userName, pwd, this);
    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param password
     */
    public void postCodeLoginAPI(String phone, String password) {
        isNetConnect();
        AppClient.postCodeLogin(phone, password, this);
    }

    /**
     * 切换经销商
     */
    public void switchInviteCodeAPI() {
        isNetConnect();
        AppClient.switchInviteCode(this);
    }

    /**
     * 用户注册
     *
     * @param nickname
     * @param password
     * @param mobile
     * @param verCode
     * @param recommend
     */
    public void postUserRegisterApi(String nickname, String password, String mobile, String verCode, String recommend) {
        isNetConnect();
        // The empty string is passed in the position after recommend; no caller value reaches that
        // argument.
        AppClient.postUserRegister(nickname, password, mobile, verCode, recommend,"", this);
    }
    /**
     * 获取此手机号的身份
     */
    public void getUserIdentityApi() {
        isNetConnect();
        AppClient.getUserIdentity(this);
    }

    /**
     * 获取轮播图详情内容
     *
     * @param pid
     */
    public void getBannerDetailApi(String pid) {
        isNetConnect();
        AppClient.getBannerDetail(pid, this);
    }

    /**
     * 获取公司详情内容
     *
     * @param infoId
     */
    public void getCompanyInfoDetailApi(String infoId) {
        isNetConnect();
        AppClient.getCompanyInfoDetail(infoId, this);
    }

    /**
     * 提交意见
     *
     * @param uid
     * @param token
     * @param content
     */
    public void postSuggestInfoApi(String uid, String token, String content) {
        isNetConnect();
        AppClient.postSuggestInfo(uid, token, content, this);
    }

    /**
     * 获取推广员
     *
     * @param uid
     * @param token
     */
    public void getRecommendInviterAPI(String uid, String token) {
        isNetConnect();
        AppClient.getRecommendInviter(uid, token, this);
    }

    /**
     * 获取规则说明
     *
     * @param
     */
    public void getRuleInstructionAPI() {
        isNetConnect();
        AppClient.getRuleInstruction(this);
    }

    /***
     * 确认提现
     *
     * @param userName
     * @param account
     * @param type
     * @param uId
     * @param token
     */
    public void postConfirmWithdrawalAPI(String userName, String account, String type, String uId, String token) {
        isNetConnect();
        AppClient.postConfirmWithdrawal(userName, account, type, uId, token, this);
    }

    /**
     * 获取功能介绍
     *
     * @param uid
     * @param token
     */
    public void getIntroduceFunctionInfoAPI(String uid, String token) {
        isNetConnect();
        AppClient.getIntroduceFunctionInfo(uid, token, this);
    }

    /**
     * 获取常见问题
     */
    public void getCommonProblemInfoAPI() {
        isNetConnect();
        AppClient.getCommonProblemInfo(this);
    }

    /**
     * 版本更新接口
     */
    public void postUpdateVersionInfoAPI(String mark) {
        isNetConnect();
        AppClient.postUpdateVersionInfo(mark,this);
    }

    /**
     * 城市集合列表
     */
    public void getCitysListApi() {
        isNetConnect();
        AppClient.getCitysList( this);
    }
    /**
     * 获取我的地址列表
     *
     * @param uid
     * @param token
     * @param page
     * @param size
     */
    public void getAddressListApi(String uid, String token, int page, int size) {
        isNetConnect();
        // page and size are passed through as given, with no range check here.
        AppClient.getAddressList(uid, token, page, size, this);

    }

    /**
     * 设置默认地址
     *
     * @param oid
     * @param token
     * @param addressId
     */
    public void setDefaultAddressApi(String oid, String token, String addressId) {
        isNetConnect();
        AppClient.setDefaultAddress(oid, token, addressId, this);

    }

    /**
     * 修改或添加地址
     *
     * @param uid
     * @param token
     * @param addressId
     * @param name
     * @param mobile
     * @param address
     * @param lat
     */
    public void postModifyAddressInfoApi(String uid, String token, String addressId, String cityId, String name, String mobile, String address, String lat, String lng, String province, String city, String district) {
        isNetConnect();
        // The signature has more fields than the doc block lists. They are forwarded in the same
        // order as declared, so callers must keep that order.
        AppClient.postModifyAddressInfo(uid, token, addressId, cityId, name, mobile, address, lat, lng, province, city, district, this);

    }

    /***
     * 删除地址
     *
     * @param id
     * @param token
     * @param addressId
     */
    public void postDelAddressInfoApi(String id, String token, String addressId) {
        isNetConnect();
        AppClient.postDelAddressInfo(id, token, addressId, this);
    }

    /***
     * 获取预约时间列表
     *
     */
    public void getBookingTimeApi() {
        isNetConnect();
        AppClient.getBookingTime(this);
    }
    /***
     * 获取当前时间
     *
     */
    public void getCurrentTimeApi() {
        isNetConnect();
        AppClient.getCurrentTime(this);
    }

    /***
     * 上门预定服务
     *
     * @param uid
     * @param token
     * @param user
     * @param mobile
     * @param address
     * @param lat
     * @param lng
     * @param time
     */
    public void postReserverInfoApi(String uid, String token, String user, String mobile, String address, String lat, String lng, String category, String time , String remark , String addr_id) {
        isNetConnect();
        // category, time, remark and addr_id are forwarded in declared order after the location fields.
        AppClient.postReserverInfo(uid, token, user, mobile, address, lat, lng, category, time,remark ,addr_id, this);
    }

    /***
     * 获取完成的订单列表
     *
     */
    public void getCompletedOrderListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getCompletedOrderList(uid, token, page, size, this);
    }

    /***
     * 获取订单锁接口
     *
     */
    public void getOrderLockApi(String oid) {
        isNetConnect();
        AppClient.getOrderLock(oid, this);
    }

    /***
     * 获取订单解锁接口
     *
     */
    public void getOrderUnlockingApi(String order) {
        isNetConnect();
        AppClient.getOrderUnlocking(order, this);
    }

    /***
     * 获取订单详情
     *
     */
    public void getOrderDetailInfoApi(String uid, String token, String order) {
        isNetConnect();
        AppClient.getOrderDetailInfo(uid, token, order, this);
    }

    /**
     * 获取物流信息
     *
     * @param uid
     * @param token
     * @param com
     * @param nu
     */
    public void getLogisticsInformationInfoApi(String uid, String token, String com, String nu) {
        isNetConnect();
        AppClient.getLogisticsInformationInfo(uid, token, com, nu, this);
    }

    /***
     * 获取支付前充值活动接口
     *
     */
    public void postPayBeforeRechargeApi(String uid, String token, String money) {
        isNetConnect();
        AppClient.postPayBeforeRecharge(uid, token, money, this);
    }

    /***
     * 获取支付宝支付，微信支付参数
     *
     * @param uid
     * @param token
     * @param id
     * @param type
     */
    public void postPayAfterInfoApi(String uid, String token, String id, String type) {
        // type is forwarded unchanged to select the payment parameters requested.
        isNetConnect();
        AppClient.postPayAfterInfo(uid, token, id, type, this);
    }

    /**
     * @param uid
     * @param token
     * @param page
     * @param size
     */
    public void getVoucherListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getVoucherList(uid, token, page, size, this);
    }

    /***
     * 获取账户明细
     *
     */
    public void getBillListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getBillList(uid, token, page, size, this);
    }

    /***
     * 获取积分账户明细
     *
     */
    public void getIntegralBillListApi(String uid, String token, int page, int size , String Type) {
        isNetConnect();
        AppClient.getIntegralBillListApi(uid, token, page, size,Type, this);
    }

    /***
     * 获取用户账户信息中心数据
     *
     */
    public void getUserInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getUserInfo(uid, token, this);
    }

    /**
     * 提交订单评价接口(带图片)
     *
     * @param uid
     * @param token
     * @param mark
     * @param order_id
     * @param content
     * @param images
     * @param speces
     */

    public void postOrderEvaInfoApiWithPicture(String uid, String token, String mark, String order_id, String goods_id, String content, String images, String speces) {
        isNetConnect();
        AppClient.postOrderEvaInfoWithPicture(uid, token, mark, order_id, goods_id, content, images, speces, this);
    }

    /**
     * 提交用户信息认证信息(带图片)
     *
     * @param uid
     * @param token
     * @param mark
     * @param order_id
     * @param goods_id
     * @param content
     * @param images
     */

    public void postSubmissionApiWithPicture(String uid, String token, String mark, String order_id, String goods_id, String content, String images, String speces) {
        isNetConnect();
        AppClient.postSubmissionApiWithPicture(uid, token, mark, order_id, goods_id, content, images, speces, this);
    }

    /***
     * 提交申请证书
     *
     * @param uid
     * @param token
     * @param name
     * @param company
     */
    public void postCertificationInfoAPI(String uid, String token, String name, String company) {
        isNetConnect();
        AppClient.postCertificationInfo(uid, token, name, company, this);
    }

    /***
     * 修改昵称
     *
     * @param uid
     * @param token
     * @param nickname
     */
    public void postModifyNickApi(String uid, String token, String nickname) {
        isNetConnect();
        AppClient.postModifyNick(uid, token, nickname, this);
    }

    /***
     * 修改头像
     *
     * @param uid
     * @param token
     * @param path
     */
    public void postUploadAvatorApi(String uid, String token, String path, Context context) {
        isNetConnect();
        // context is passed separately from the callback, so the upload can use a context other
        // than this activity.
        AppClient.postUploadAvator(uid, token, path, context, this);
    }
    /***
     * 申请提现
     *
     * @param uid
     * @param token
     * @param price
     * @param account_name
     * @param account
     */
    public void postWithDrawApi(String uid, String token, String price, String account_name, String account) {
        isNetConnect();
        AppClient.postWithDraw(uid, token, price, account_name, account, this);
    }
    /***
     * 添加银行卡信息
     * @param uid
     * @param token
     * @param price
     * @param account_name
     * @param account
     * @param bank_name
     */
    public void postWithDrawBankApi(String uid, String token, String price, String account_name, String account ,String bank_name) {
        isNetConnect();
        AppClient.postWithDrawBank(uid, token, price, account_name, account,bank_name, this);
    }
    /***
     * 账户转让
     * @param uid
     * @param token
     * @param mobile
     * @param money
     * @param account
     */

    public void postTransferAccountApi(String uid, String token, String mobile, String money, String account, String password) {
        isNetConnect();
        AppClient.postTransferAccount(uid, token, mobile, money, account, password, this);
    }
    /**
     * 设置支付密码
     *
     * @param uid
     * @param token
     * @param nickname
     */
    public void postPayPwdAPI(String uid, String token, String nickname) {
        isNetConnect();
        AppClient.postPayPwd(uid, token, nickname, this);
    }

    /**
     * 出行余额明细
     *
     * @param
     */
    public void getBalanceHistoryApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getBalanceHistory(uid, token, page, size, this);
    }

    /***
     * 获取农贸市场商品接口
     *
     */
    public void getGoodsListInfoApi(String uid, String token, int page, int size, String mId, String mAdd) {
        isNetConnect();
        AppClient.getGoodsListInfo(uid, token, page, size, mId, mAdd, this);
    }

    /**
     * 课程证书获取说明
     *
     * @param
     */
    public void getCertificationInstructionAPI() {
        isNetConnect();
        AppClient.getCertificationInstruction(this);
    }

    /***
     * 获取收藏列表
     *
     */
    public void postMyFavouritesApi(String uid, String token, int page, int size, String type) {
        isNetConnect();
        AppClient.postMyFavourites(uid, token, page, size, type, this);
    }

    /***
     * 获取购买详情
     *
     */
    public void postCreateOrderBuyNowApi(String uid, String token, String mId, String count, String speces) {
        isNetConnect();
        AppClient.postCreateOrderBuyNow(uid, token, mId, count, speces, this);
    }

    /***
     * 获取所有订单详情
     *
     */
    public void postCreateOrderApi(String uid, String token, String order) {
        isNetConnect();
        AppClient.postCreateOrder(uid, token, order, this);
    }

    /***
     * 购物车计算兑换接口
     *
     */
    public void postShopCartCalcApi(String uid, String token, String orderId, String psMethod, List<CartCalcBean> mList,String addressId,StudentInfoBean studentInfoBean,String totalMoney) {
        isNetConnect();
        // The cart items, student info and total money go through unchanged. The list is forwarded as
        // the same object, not checked for null or empty here.
        AppClient.postShopCartCalc(uid, token, orderId, psMethod, mList,addressId,studentInfoBean,totalMoney, this);
    }

    /***
     * 获取用户基本简历信息
     *
     */
    public void postGetUerResumeInfoApi(String uid, String token, String str) {
        isNetConnect();
        AppClient.getUerResumeInfo(uid, token, str, this);
    }

    /***
     * 简历个人简介中提交修改
     *
     */
    public void postCommitResumeApi(String uid, String token, ResumePersonInfobean personInfobean, String mAdvantage,
                                    List<ResumeJobExpriencebean> resumeJobExpriencelist, List<ResumeEduExpriencebean> mResumeEduExpriencelist, String Id, String resume_id) {
        isNetConnect();
        // The job and education lists are forwarded with the personal info in one request. Id and
        // resume_id come last, in that order.
        AppClient.postCommitEdieResume(uid, token, personInfobean, mAdvantage, resumeJobExpriencelist, mResumeEduExpriencelist,Id, resume_id, this);
    }

    public void postCommitWorkApi(String uid, String token, String resume_id) {
        isNetConnect();
        AppClient.postCommitWork(uid, token, resume_id, this);
    }

    /**
     * 反写接口(借款人身份认证)
     *
     * @param uid
     * @param token
     * @param aid
     * @param studentInfoBean
     */

    public void postCommitUerInfoAddApi(String uid, String token, String aid, StudentInfoBean studentInfoBean) {
        isNetConnect();
        AppClient.postCommitUerInfoAddApi(uid, token, aid, studentInfoBean, this);
    }

    /**
     * 借款人信息获取接口(借款人身份认证)
     *
     * @param uid
     * @param token
     * @param aid
     */

    public void postGetUerInfoApi(String uid, String token, String aid) {
        isNetConnect();
        AppClient.getUerInfoApi(uid, token, aid, this);
    }

    /**
     * 立即下单
     *
     * @param uid
     * @param token
     * @param order_id
     * @param ps_method
     * @param list
     * @param aid
     * @param fright
     * @param payType
     * @param total_money
     * @param type
     * @param studentInfoBean
     * @param follow
     */

    public void postImmediateOrderAddApi(String uid, String token, String order_id, String ps_method, List<CartCalcBean> list,
                                         String aid, String fright, String payType, String total_money, String type,
                                         StudentInfoBean studentInfoBean, boolean follow) {
        isNetConnect();
        // follow is the only boolean flag and is forwarded unchanged as the last data argument.
        AppClient.postImmediateOrderAdd(uid, token, order_id, ps_method, list, aid, fright, payType, total_money, type,
                studentInfoBean, follow, this);
    }



    /**
     * 在下一单（单个）
     *
     * @param uid
     * @param token
     * @param order_id
     * @param aid
     * @param remark
     * @param ps_method
     * @param freight
     * @param voucher_id
     */

    public void postAnotherOneOrderApi(String uid, String token, String order_id, String aid, String remark, String ps_method, String freight, String voucher_id, String voucher_money) {
        isNetConnect();
        AppClient.postAnotherOneOrder(uid, token, order_id, aid, remark, ps_method, freight, voucher_id, voucher_money, this);
    }

    /***
     * 删除收藏
     *
     * @param uid
     * @param token
     * @param mId
     */
    public void postDelFromCollectApi(String uid, String token, String mId) {
        isNetConnect();
        AppClient.postDelFromCollect(uid, token, mId, this);
    }

    /***
     * 根据名称查询推荐商品（搜索界面）
     * @param
     */
    public void postSearchContentApi(String str) {
        isNetConnect();
        AppClient.postSearchContent(str, this);
    }

    /***
     * 退款申请接口
     *
     * @param uid
     * @param token
     * @param oid
     * @param content
     * @param path
     * @param type
     * @param price
     */
    public void postRefundApplyInfoApi(String uid, String token, String oid, String content, String path, String type, String price) {
        isNetConnect();
        AppClient.postRefundApplyInfo(uid, token, oid, content, path, type, price, this);
    }

    /***
     * 获取订单收货地址
     *
     */
    public void getConsigneeInfoApi(String uid, String token, String order) {
        isNetConnect();
        AppClient.getConsigneeInfo(uid, token, order, this);
    }

    /***
     * 修改个人资料（昵称、性别、密码等）
     *
     * @param uid
     * @param token
     * @param nickname
     * @param type
     */
    public void postModifyUserBaseInfoApi(String uid, String token, String nickname, String type) {
        isNetConnect();
        AppClient.postModifyUserBaseInfo(uid, token, nickname, type, this);
    }

    /***
     * 退款审核通过修改退款信息接口
     *
     * @param uid
     * @param token
     * @param id
     * @param com
     * @param wuliu_no
     * @param money
     */
    public void postRefundApplyPassApi(String uid, String token, String id, String com, String wuliu_no, String money) {
        isNetConnect();
        AppClient.postRefundApplyPass(uid, token, id, com, wuliu_no, money, this);
    }

    /***
     * 售后申请
     *
     * @param uid
     * @param token
     * @param oid
     * @param content
     */
    public void postAfterSaleApplyApi(String uid, String token, String oid, String content) {
        isNetConnect();
        AppClient.postAfterSaleApply(uid, token, oid, content, this);
    }

    /***
     * 图片上传
     *
     * @param uid
     * @param token
     * @param path
     * @param mark
     * @param context
     */
    public void postUploadPictureApi(String uid, String token, String path, String mark, Context context) {
        isNetConnect();
        AppClient.postUploadPicture(uid, token, path, mark, context, this);
    }

    /***
     * 获取公司列表列表
     *
     */
    public void getCompanyInfoApi(int page, int size) {
        isNetConnect();
        AppClient.getCompanyInfo(page, size, this);

    }

    /***
     * 获取界面精选商品
     *
     */
    public void getNewsGoodsListAPI(int page, int size) {
        isNetConnect();
        AppClient.getNewsGoodsList(page, size, this);

    }

    /***
     * 获取猜你喜欢列表
     *
     */
    public void getGuessLikeListAPI(int page, int size, String type) {
        isNetConnect();
        AppClient.getGuessLikeList(page, size, type, this);

    }

    /***
     * 获取客服电话
     *
     */
    public void getCustomeMobileInfoApi() {
        isNetConnect();
        AppClient.getCustomeMobileInfo(this);

    }

    /***
     * 获取商品栏目列表
     *
     */
    public void getGoodsCategoryListApi(String uid, String type, String level, String categoryId) {
        isNetConnect();
        AppClient.getGoodsCategoryList(uid, type, level, categoryId, this);

    }

    /***
     * 获取购物车列表
     *
     */
    public void getShopCarListApi(String uid, String token, int page, int size) {
        isNetConnect();
        AppClient.getShopCarList(uid, token, page, size, this);

    }

    /***
     * 删除购物车条目
     *
     */
    public void postDelFromShopCartApi(String uid, String token, String str) {
        isNetConnect();
        AppClient.postDelFromShopCart(uid, token, str, this);

    }

    /***
     * 更新购物车条目
     *
     */
    public void postUpdateGoodsNumApi(String uid, String token, List<CountBean> mCount) {
        isNetConnect();
        AppClient.postUpdateGoodsNum(uid, token, mCount, this);

    }
    /***
     * 我的奖励明细列表
     * @param size  条数
     * @param page  页数
     * @param user_id
     * @param token
     */
    public void postMyRewardDetailAPI(String size, String page, String user_id, String token) {
        // Argument order is size, page, user_id, token. size comes before page and both are
        // strings, unlike the int page and size calls above.
        isNetConnect();
        AppClient.postMyRewardDetail(size,page,user_id,token,this);
    }

    /***
     * 获取用户个人信息
     */
    public void getUserBaseInfoApi(String uid, String token) {
        isNetConnect();
        AppClient.getUserBaseInfo(uid, token, this);

    }

    /**
     *
     * 获取招聘信息
     */
    public void getRecruitInfoApi() {
        isNetConnect();
        AppClient.getRecruitInfo(this);

    }

    /***
     * 进入个人中心状态统计
     *
     * @param size
     * @param page
     * @param user_id
     * @param token
     */
    public void postCourseStatisticsAPI(String size, String page, String user_id, String token) {
        // Argument order is size, page, user_id, token, the same as postMyRewardDetailAPI.
        isNetConnect();
        AppClient.postCourseStatistics(size, page, user_id, token, this);
    }

    /***
     * 显示统计数字的详情列表
     *
     * @param id
     * @param page
     * @param user_id
     * @param token
     */
    public void postCourseStatisticsDetailAPI(String id, String page, String user_id, String token) {
        // Argument order is id, page, user_id, token.
        isNetConnect();
        AppClient.postCourseStatisticsDetail(id, page, user_id, token, this);
    }

    /***
     * 进入个人中心课程任务
     *
     * @param size
     * @param page
     * @param user_id
     * @param token
     */
    public void postCourseTaskAPI(String size, String page, String user_id, String token) {
        // Argument order is size, page, user_id, token.
        isNetConnect();
        AppClient.postCourseTask(size, page, user_id, token, this);
    }

    /**
     * 任务详情接口
     *
     * @param uid
     * @param token
     * @param tId
     */
    public void getTaskDetailApi(String uid, String token, String tId) {
        isNetConnect();
        AppClient.getTaskDetail(uid, token,tId, this);
    }

    public void getInauguralgreementADetailApi(String tId) {
        isNetConnect();
        AppClient.getInauguralgreementADetail(tId, this);
    }

    /**
     * 提交任务
     * @param uid
     * @param token
     * @param mark
     * @param order_id
     * @param task_id
     * @param content
     * @param images
     * @param
     */

    public void postTaskWithPicture(String uid, String token, String mark, String order_id, String task_id, String content, String images, String speces) {
        isNetConnect();
        AppClient.postTaskWithPicture(uid, token, mark, order_id, task_id, content, images, speces, this);
    }
    /**
     * 提交课程点评(带图片)
     *
     * @param uid
     * @param token
     * @param mark
     * @param orderId
     * @param goodsId
     * @param content 点评内容
     * @param images
     * @param speces
     */

    public void postCourseReviewWithPicture(String uid, String token, String mark, String orderId,
                                            String goodsId, String content,String images,String speces) {
        isNetConnect();
        AppClient.postCourseReviewWithPicture(uid, token, mark, orderId, goodsId,
                content,images,speces,this);
    }

    /**
     *
     * 我的点评列表
     *
     * @param uid
     * @param token
     * @param type
     * @param status
     * @param page
     * @param size
     */
    public void getCourseReviewListApi(String uid, String token, String type, String status,
                                       int page,int size) {
        isNetConnect();
        // page and size are ints here and come after type and status.
        AppClient.getCourseReviewList(uid, token, type,status,page,size,this);
    }

    /**
     * 我的点评------ 详情部分
     * @param uid
     * @param token
     * @param type
     * @param status
     * @param page
     * @param size
     *
     */
    public void getclassDetailListApi(String uid, String token, String type, String status,
                                       int page,int size) {
        isNetConnect();
        // The argument list is the same as getCourseReviewListApi, in the same order.
        AppClient.getclassDetailList(uid, token, type,status,page,size,this);
    }

    /*
    * 获取支付宝支付参数
    *
    * */
    public void getAlipayPayParmsApi(String uId, String token , String oId){
        isNetConnect();
        AppClient.getAlipayPayParms(uId,token,oId,this);
    }
    /*
* 获取支付宝充值参数
*
* */
    public void getAlipayRechargeParmsApi(String uId, String token , String oId){
        isNetConnect();
        AppClient.getAlipayRechargeParms(uId,token,oId,this);
    }
}
