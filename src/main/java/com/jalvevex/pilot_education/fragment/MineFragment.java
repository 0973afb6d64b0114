/*
 * Shows the signed-in user's "mine" page (nickname, identity, balance, class balance and avatar)
 * and turns taps on its rows into activity launches. Reloading goes through initView, which
 * setUserVisibleHint(true), EVENT_REFRESH_UI while visible, EVENT_EXIT_ACCOUNT, hasjoinBlacklist
 * and a result code of 145 all call. initView reads the stored User and either requests the
 * profile or fills logged-out placeholders. Replies arrive in getResult keyed by an integer type:
 * type 224 asks for the voucher count and then fills the views through updateView, and types 273,
 * 274 and 405 answer with dialogs or the certification screen. Most click handlers check login
 * first; launches with request code 133 let onActivityResult show the new name and avatar after a
 * login.
 */
package com.jalvevex.pilot_education.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.contract.ContractMenuActivity;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseClassDetailListActivity;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseReviewListActivity;
import com.jalvevex.pilot_education.activity.hot_course.task.CourseTaskListActivity;
import com.jalvevex.pilot_education.activity.mine.CertificationActivity;
import com.jalvevex.pilot_education.activity.mine.MyVoucherActivity;
import com.jalvevex.pilot_education.activity.mine.PersonDataActivity;
import com.jalvevex.pilot_education.activity.mine.RecommendDetailActivity;
import com.jalvevex.pilot_education.activity.mine.RecommendSharedActivity;
import com.jalvevex.pilot_education.activity.mine.SubmissionActivity;
import com.jalvevex.pilot_education.activity.more.CourseStatisticsActivity;
import com.jalvevex.pilot_education.activity.more.IntroduceFunctionActivity;
import com.jalvevex.pilot_education.activity.more.UserInfoActivity;
import com.jalvevex.pilot_education.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.pilot_education.activity.news.NewsMenuActivity;
import com.jalvevex.pilot_education.activity.recharge.MembershipGradeActivity;
import com.jalvevex.pilot_education.activity.recharge.RechargeActivity;
import com.jalvevex.pilot_education.activity.recharge.WithDrawActivity;
import com.jalvevex.pilot_education.activity.resume.CommitResumeActivity;
import com.jalvevex.pilot_education.activity.user.LoginActivity;
import com.jalvevex.pilot_education.bean.CertificationStatusBean;
import com.jalvevex.pilot_education.bean.CustomeMobileBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bean.UserInfo;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.ImageLoaderUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    /**
     * Root of the inflated layout, kept public and assigned in onCreateView.
     */
    public View view;
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;

    @InjectView(R.id.mineloginTv)
    TextView mineloginTv;
    @InjectView(R.id.mine_identityTv)
    TextView mine_identityTv;

    @InjectView(R.id.class_balance_tv)
    TextView class_balance_tv;
    @InjectView(R.id.my_balance)
    TextView mine_balance_amount;

    /**
     * Mirrors the last value given to setUserVisibleHint; EVENT_REFRESH_UI reloads only while it
     * is true, so a hidden tab sends no profile request.
     */
    private Boolean isVisible = false;
    private Boolean isShowSettlement = false;
    /**
     * Last profile reply parsed in the type 224 branch of getResult.
     */
    private UserInfo userInfo;
    private Context mContext;
    /**
     * Re-read from preferences by each initView; getResult uses it for the voucher-count request
     * and skips that request when it is null.
     */
    private User mUser;
    private SharePreferenceUtils mPreferenceUtils;
    /**
     * Money string from the last profile reply, the same text shown in mine_balance_amount.
     */
    private String mBalanceMoney;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_mine, null);
        // Must come before top_title_tv is used below, since that field is null until injection.
        ButterKnife.inject(this, view);
        // Paired with unregister in onDestroyView, so there is one registration for each view
        // lifetime, and events are delivered only while the views exist.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        top_title_tv.setText(R.string.mine_center);
        mContext = getActivity();
        // Kept for hasjoinBlacklist and the exit-account event, which both clear the stored user
        // through it.
        mPreferenceUtils = SharePreferenceUtils.getInstance(mContext);
        return view;
    }

    /**
     * Needs the injected views, so it must run after onCreateView. With a stored user it only
     * sends the profile request, and the views change later in getResult. Without one it resets
     * them to placeholders at once. The placeholder login text is the literal that mineloginclick
     * compares against, so the two must stay the same.
     */
    private void initView() {

        LogsUtil.normal("initView_刷新数据");

        mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
        if (mUser != null) {
            getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
        } else {

            mineloginTv.setText("立即登录");
            mine_balance_amount.setText("0.00");
            class_balance_tv.setText("0.00");
            mine_identityTv.setText("用户身份");
            imageView.setImageResource(R.drawable.icon_default_avatar);
        }
    }

    /**加入黑名单：清除登录信息并刷新界面*/
    public void hasjoinBlacklist(){
        // Clears the user, the address and the login flag before initView, so initView then finds
        // no user and shows the placeholders.
        mPreferenceUtils.clearUser();
        mPreferenceUtils.clearAddress();
        PreferenceUtil.clearBooleanSharePreference(mContext, Constant.CONFIG_IS_LOGIN);
        initView();
    }

    /**
     * A null entry leaves every view as it was. TextUtils.isEmpty is true for both null and "", so
     * a missing avatar becomes "" before it is stored in the shared Constant.CURRENT_AVATAR and
     * handed to ImageLoader with the avatar display options.
     */
    private void updateView(UserInfo.DataEntity userInfo) {
        if (userInfo != null) {

            mineloginTv.setText(userInfo.getNickname());

            String identity = userInfo.getLogin_status();
            mine_identityTv.setText(identity);

            mBalanceMoney=userInfo.getMoney();
            mine_balance_amount.setText(mBalanceMoney);
            class_balance_tv.setText(userInfo.getClass_balance());

            String img=userInfo.getAvatar();
            if (TextUtils.isEmpty(img)){
                img="";
            }
            Constant.CURRENT_AVATAR=img;
            Logger.t("logger").d("img--"+img);
            LogsUtil.normal("img--"+img);
            ImageLoader.getInstance().displayImage(img,imageView, ImageLoaderUtil.mAvatorIconLoaderOptions);

            LogsUtil.normal("img-2-"+img);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before initView runs, so a refresh event that arrives after this sees the new
        // visibility.
        isVisible = isVisibleToUser;//每次切回view都会调用到这个方法
        if (isVisibleToUser) {
            initView();
        }
    }

    @OnClick(R.id.index_lable2)
    public void jumpToOrder() {
        if(checkLogin(mContext)){
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            // Tab index 1 under CONFIG_INENT_MENU_CUR_SELECT; jumpToOrder3 and jumpToOrder4 pass 2
            // and 3, and myOrderClick opens the same screen with no index at all.
            intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 1);
            startActivity(intent);
        }
    }
    @OnClick(R.id.index_lable3)
    public void jumpToOrder3() {
        if(checkLogin(mContext)){
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 2);
            startActivity(intent);
        }
    }

    @OnClick(R.id.index_lable4)
    public void jumpToOrder4() {
        if(checkLogin(mContext)){
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 3);
            startActivity(intent);
        }
    }

    @OnClick(R.id.index_lable5)
    public void jumpToVouchers() {
        if(checkLogin(mContext)){
            Intent intent = new Intent(mContext, MyVoucherActivity.class);
            startActivity(intent);
        }
    }
  @OnClick(R.id.top_right_rl)
   public void mineMessageTipclick() {
    }

    @OnClick(R.id.mine_coupon_linear)
    public void jumpToCoupon() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyVoucherActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.mine_balance_tip_linear)
    public void jumpToMembershipGrade() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MembershipGradeActivity.class);
            // Launches that use request code 133 are the ones onActivityResult can react to, when
            // the result code is RESULT_LOGIN_SUCCESS.
            startActivityForResult(intent,133);
        }
    }

    @OnClick(R.id.mine_balance_linear)
    public void jumpToRecharge() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MembershipGradeActivity.class);
            startActivityForResult(intent,133);
        }
    }
    /**
     * The withdraw, recharge, contact and recommend screens also use 133, so a
     * RESULT_LOGIN_SUCCESS from any of them refreshes the name and avatar.
     */
    @OnClick(R.id.mine_withdraw)
    public void jumpToWithDraw() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, WithDrawActivity.class);
            startActivityForResult(intent,133);
        }
    }
    @OnClick(R.id.id_recharge_balance)
    public void jumpToRechargeBalance() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, RechargeActivity.class);
            startActivityForResult(intent, 133);
        }
    }
    @OnClick(R.id.mineloginTv)
    public void mineloginclick() {
        if (mineloginTv.getText().equals("立即登录")) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 133);
        }
    }

    @OnClick(R.id.rl_mine1_collect)
    public void myResumeClick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CommitResumeActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine2_order)
    public void myOrderClick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine1_course_detail)
    public void myCourseDetailclick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CourseClassDetailListActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine1_course_review)
    public void myCourseReviewclick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CourseReviewListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_mine3_contact)
    public void myContactclick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, UserInfoActivity.class);
            startActivityForResult(intent,133);
        }
    }

    @OnClick(R.id.rl_mine2_recommend)
    public void jumpToRecommendShare(){
        if(checkLogin(mContext)){
            Intent intent = new Intent(mContext, RecommendSharedActivity.class);
            startActivityForResult(intent,133);
        }
    }
    @OnClick(R.id.rl_mine5_point)
    public void jumpToRecommendDetail() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, RecommendDetailActivity.class);
            startActivityForResult(intent,133);
        }
    }

    @OnClick(R.id.imageView)
    public void jumpToPersonData() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, PersonDataActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.rl_mine3_address)
    public void myMessageClick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, NewsMenuActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine1_task)
    public void taskclick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CourseTaskListActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.class_schedule_card_rl)
    public void classScheduleClick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, IntroduceFunctionActivity.class);
            startActivityForResult(intent,145);
        }
    }

    @OnClick(R.id.rl_mine1_statistics)
    public void courseStatisticsClick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, CourseStatisticsActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine1_study_contract)
    public void my_contractclick() {
        if(checkLogin(mContext)) {
            Intent intent = new Intent(mContext, ContractMenuActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.rl_mine7_setting_info)
    public void mysettingclick() {
          DialogUtil.exitAccountDialog(mContext);

    }
   @OnClick(R.id.rl_mine9_submission)
   public void mysubmissionclick(){
          if (checkLogin(mContext)){
              Intent intent = new Intent(mContext, SubmissionActivity.class);
              startActivity(intent);
          }
   }
    /**
     * EventBus delivers onEventMainThread on the main thread, so the views can be changed here.
     * The two action checks are separate ifs, and an action matching neither is ignored.
     */
    public void onEventMainThread(EventBean eventBean) {//刷新界面或退出账户
        if (eventBean.getAction().equals("EVENT_REFRESH_UI")) {
            if (isVisible) {
                initView();
            }
        }
        // Clears the same stores as hasjoinBlacklist and reloads whether or not the tab is
        // visible.
        if(eventBean.getAction().equals("EVENT_EXIT_ACCOUNT")){//退出登录
            Log.i("TTLL","退出账户");
            mPreferenceUtils.clearUser();
            mPreferenceUtils.clearAddress();
            PreferenceUtil.clearBooleanSharePreference(mContext, Constant.CONFIG_IS_LOGIN);
            initView();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before and apart from the request-code switch, so any launch whose screen
        // returns result code 145 causes a reload.
        if (resultCode == 145){
            initView();
        }
        switch (requestCode) {
            case 133: {
                switch (resultCode) {
                    // Reads the user from preferences rather than from data, so it relies on the
                    // login screen having stored it first. The options give a default avatar while
                    // loading, for an empty URI and on failure, with corner radius 100. After this
                    // block control falls through to default, which only breaks.
                    case LoginActivity.RESULT_LOGIN_SUCCESS: {
                        User user = SharePreferenceUtils.getInstance(mContext).getUser();
                        mineloginTv.setText(user.getmNick());
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.icon_default_avatar)			//设置图片下载期间显示的图片
                                .showImageForEmptyUri(R.drawable.icon_default_avatar)	//设置图片Uri为空或是错误的时候显示的图片
                                .showImageOnFail(R.drawable.icon_default_avatar)			//设置图片加载或解码过程中发生错误显示的图片
                                .cacheInMemory(true)	          					  	//设置下载的图片是否缓存在内存中
                                .cacheOnDisc(false)                  					//设置下载的图片是否缓存在SD卡中
                                .resetViewBeforeLoading(false)                        	//设置开始下载前，为加载View再次重置
                                .displayer(new RoundedBitmapDisplayer(100))   			//设置成圆角图片
                                .build();  												//构建完成
                        ImageLoader.getInstance().displayImage(user.getmImage(), imageView,options);
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Two of the known status strings (pending review and approved) both show the success dialog
     * with reason, and the rejected status shows the certification dialog. Any other value,
     * including null, opens CertificationActivity so the user can apply.
     */
    public void isHasCertification(CertificationStatusBean.DataEntity userInfo){
        String auth_status=userInfo.getStatus();
        String reason=userInfo.getReason();
        if ("待审核".equals(auth_status)){
            DialogUtil.showCertificationSuccessDialog(mContext,reason);
        }else if ("审核通过".equals(auth_status)){
            DialogUtil.showCertificationSuccessDialog(mContext,reason);
        }else if ("审核不通过".equals(auth_status)){
            DialogUtil.showCertificationDialog(mContext,reason);
        }else {
            Intent intent = new Intent(mContext, CertificationActivity.class);
            startActivity(intent);
        }
    }



    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        result = result.replace("{}","\"\"");

        Gson gson = new Gson();
        if (type == 224) {//用户基本信息
            // This call comes before parsing, so the voucher-count request still goes out when the
            // profile fails to parse. It is skipped when no user is stored (logged out while the
            // reply was pending).
            if (mUser != null) {
                getVoucherCountInfoApi(mUser.getmId(), mUser.getmToken());//获取用户基本信息后，获取优惠券数量
            }
            // A parse failure is printed and the views keep their old values; the voucher request
            // above has already gone out.
            try {
                userInfo = gson.fromJson(result,UserInfo.class);
                if (userInfo !=null) {
                    updateView(userInfo.getData());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 288) {
            try {
               ReasultBean bean=gson.fromJson(result,ReasultBean.class);
               UserInfo userInfo = this.userInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A reply with no "code" key is only logged. With code "000" the full bean is parsed and
        // its status decides the dialog in isHasCertification. Any other code opens
        // CertificationActivity directly. getString throws when "data" is missing, and the catch
        // below handles that.
        if(type== 274){//获取认证情况
            try{
                JSONObject jsonObject=new JSONObject(result);
                if (jsonObject.has("code")) {
                    String code = jsonObject.getString("code");
                    String data = jsonObject.getString("data");
                    if (code.equals("000")) {//已经有认证
                        CertificationStatusBean certificationStatus=gson.fromJson(result, CertificationStatusBean.class);
                        if (certificationStatus !=null){
                           isHasCertification(certificationStatus.getData());
                        }
                    }
                    else {//无认证
                        Intent intent = new Intent(mContext, CertificationActivity.class);
                        startActivity(intent);
                    }
                }else {
                    LogsUtil.error("数据异常");
                }
            }catch (Exception e){
                e.printStackTrace();
                LogsUtil.error("isParse.Error="+e.getMessage());
            }

        }
        // Code "000" shows the dial dialog with the returned data, and any other code or a null
        // bean shows the failure dialog. A reply with no code throws inside equals and is only
        // printed.
        if (type==273){//获取客服电话
            try{
                CustomeMobileBean data=gson.fromJson(result,CustomeMobileBean.class);
                if (data !=null&& data.getCode().equals("000")){
                    DialogUtil.showDialDialog(mContext,data.getData());
                }else {
                    DialogUtil.showFailureDialog(mContext,"获取失败");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The "data" string of the reply is shown as the certification dialog's message; a reply
        // without it ends in the JSONException catch.
        if (type==405){//开通认证
            if (result!=null){
                try{
                    JSONObject jsonObject=new JSONObject(result);
                    String data=jsonObject.getString("data");
                    DialogUtil.showCertificationDialog(mContext,data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                ToastUtil.DisplayToast(mContext,"数据解析异常!");
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so no events reach this fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

}
