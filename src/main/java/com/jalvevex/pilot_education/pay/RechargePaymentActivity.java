/*
 * Runs the recharge payment screen: it shows the amount from the intent, lets the user pick a pay
 * method and turns the confirm click into a server request. Replies arrive in getResult, keyed by
 * a type code. For Alipay, reply type 216 triggers a request for pay parameters (type 230), then
 * payV2 runs the SDK on a worker thread and hands the result back through mHandler. Other methods
 * go through PayImplFactory. The chosen method lives in m_payType, which setPointStatus, getResult
 * and chargeCallBack share.
 */
package com.jalvevex.pilot_education.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bizz.alipay.PayResult;
import com.jalvevex.pilot_education.bizz.paymanage.PayImplFactory;
import com.jalvevex.pilot_education.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * @desc :充值支付界面
 */
public class RechargePaymentActivity extends BaseActivity {
    @InjectView(R.id.recharge_wx_right_iv)
    TextView recharge_wx_right_iv;
    @InjectView(R.id.recharge_aliy_right_iv)
    TextView recharge_aliy_right_iv;
    @InjectView(R.id.recharge_unionpay_right_iv)
    TextView recharge_unionpay_right_iv;
    @InjectView(R.id.recharge_confirm_btn)
    Button recharge_confirm_btn;

    @InjectView(R.id.recharge_wx_rl)
    RelativeLayout recharge_wx_rl;

    private User mUser = null;
    private String m_orderId = "";
    private String m_total = "";
    private String m_freight = "";
    /**
     * Holds the index 0, 1 or 2 of the chosen method as a string, matching the order of mTextView;
     * it starts at 1, so Alipay is preselected.
     */
    private String m_payType = "1";// 0微信 1支付宝 2线下
    private int m_extra = 0;
    private String mPayInfo = "";
    private float m_actual_pay = 0f;
    /**
     * initView fills this with the three indicator views, and each view's position is the pay type
     * code used by setPointStatus.
     */
    private TextView[] mTextView = new TextView[]{};

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        DialogUtil.showSuccessDialog(RechargePaymentActivity.this, "支付成功，订单已生成",
                                "EVENT_PAY_SUCCESS");

                    } else {
                        Toast.makeText(RechargePaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_VOUCHER = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment);
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive pay events, and onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // initView must follow ButterKnife.inject because it reads the injected views; loadIntent
        // then writes the amount onto the injected confirm button.
        initView();
        initBaseView();
        setBaseTitle("订单支付", 0);
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void initView() {
        //获取当前用户
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mTextView = new TextView[]{recharge_wx_right_iv, recharge_aliy_right_iv, recharge_unionpay_right_iv};
        setPointStatus(Integer.parseInt(m_payType));
        // The WeChat row is hidden, so on screen only Alipay (1) and offline (2) can be picked.
        recharge_wx_rl.setVisibility(View.GONE);
    }

    private void loadIntent() {
        m_total = getIntent().getStringExtra(Constant.CONFIG_INTENT_RECHARG_MONEY_NUMBER);
        Log.i("TTLS", "充值支付金额" + m_total);
        recharge_confirm_btn.setText("充值: ¥ " + m_total);
    }

    /**
     * Stores cur as the string pay type, paints the orange point on index cur and paints the rest
     * gray. For example, cur 2 gives m_payType "2" with indicators 0 and 1 gray. A value outside 0
     * to 2 leaves every indicator gray.
     */
    private void setPointStatus(int cur) {
        m_payType = "" + cur;
        for (int i = 0; i < mTextView.length; i++) {
            if (i == cur) {
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_orange_point);
            } else
                mTextView[i].setBackgroundResource(R.drawable.shape_stroke_circle_gray_point);
        }
    }

    @OnClick(R.id.recharge_confirm_btn)
    public void confirmPay() {
        LogsUtil.normal("confirmPay.m_payType=" + m_payType);
        // Uses the user read from preferences in initView and sends m_total unchanged as the
        // string from the intent.
        postPayBeforeRechargeApi(mUser.getmId(), mUser.getmToken(), m_total);
    }

    @OnClick(R.id.recharge_wx_rl)
    public void jumpToWxPay() {
        setPointStatus(0);
    }

    @OnClick(R.id.recharge_aliy_rl)
    public void jumpToAliyPay() {
        setPointStatus(1);
    }

    @OnClick(R.id.recharge_offline_rl)
    public void jumpToOfficeLine() {
        setPointStatus(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }



    /**
     * EventBus calls this on the main thread, and the three actions are checked independently.
     * Both success actions lead to chargeCallBack, and an error shows the event's message in a
     * failure dialog.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_PAY_SUCCESS")) {
            chargeCallBack();
        }
        if (bean.getAction().equals("EVENT_WXPAY_SUCCESS")) {
            //微信支付成功回调在此处
            LogsUtil.normal("微信支付成功回调在此处");
            chargeCallBack();
        }
        if (bean.getAction().equals("EVENT_PAY_ERROR")) {
            LogsUtil.pay("支付失败");
            DialogUtil.showFailureDialog(this, bean.getMsg());
        }

    }

    private void chargeCallBack() {
        LogsUtil.normal("m_price=" + m_total + ",m_orderId=" + m_orderId + ",m_payType=" + m_payType);
        // Types 0 and 1 both report result code 144 to the caller and close the screen; type 2
        // keeps the screen open and reports nothing.
        if(m_payType.equals("0")){
            //微信支付回调
            setResult(144);
            finish();
        }else if(m_payType.equals("1")){//支付宝回调
            setResult(144);
            finish();
        }else if(m_payType.equals("2")){//线下支付不回调

        }
    }


    /**
     * 支付宝支付业务
     */
    public void payV2() {
        final String orderInfo = mPayInfo;
        // Without the order string from the 230 reply there is nothing to pay, so it stops with a
        // toast.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.DisplayToast(this, "缺少支付参数");
            return;
        }

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map is posted to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargePaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every reply first closes the progress dialog, whatever its type.
        closeProcessDialog();
        Gson gson = new Gson();
        ReasultBean data = null;
        switch (type) {
            case 216:
                try {
                    LogsUtil.normal("type=" + type + ",result=" + result);
                    data = gson.fromJson(result, ReasultBean.class);
                    // Code 000 means success, and data then holds the new order id. A null code
                    // throws and lands in the catch, which shows a different toast.
                    if (data != null && data.getCode().equals("000")) {
                        //0微信 1支付宝 2线下
                        m_orderId = data.getData();
                        // Alipay (1) leaves here to fetch pay parameters with the order id.
                        // Otherwise 0 maps to 5475 and 2 maps to 5476, and 5474 remains only for
                        // an unknown type. For example, m_payType "2" calls getPayImpl(5476),
                        // whose success calls chargeCallBack, which does nothing for type 2.
                        int payType = 5474;
                        if(m_payType.equals("1")){//阿里支付
                            getAlipayRechargeParmsApi(mUser.getmId(),mUser.getmToken(),data.getData());
                            return;
                        }else if(m_payType.equals("0")){
                            payType = 5475;
                        }else if(m_payType.equals("2")){
                            payType = 5476;
                        }
                        LogsUtil.normal("m_orderId="+m_orderId+",payType="+payType);
                        PayImplFactory.getInstance().getPayImpl(payType).onPay(RechargePaymentActivity.this,
                                m_orderId,""+m_total, "充值",new CreateOrderPayCommonFragment.PayCallBack() {
                                    @Override
                                    public void onPaySuccess() {
                                        chargeCallBack();
                                    }
                                });
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }

                break;
            // A 000 reply shows the success dialog tagged EVENT_PAY_SUCCESS, and any other code
            // shows a generic failure dialog.
            case 227:
                try {
                    LogsUtil.normal("API_POST_PAY_AFTER_SUCCESS.getResult="+result);
                    data = gson.fromJson(result, ReasultBean.class);
                    if (data != null && data.getCode().equals("000")) {
                        DialogUtil.showSuccessDialog(this, "充值成功!","EVENT_PAY_SUCCESS");
                    }else{
                        DialogUtil.showFailureDialog(this,"出错了!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 230:
                try {
                    ReasultBean payInfoData = gson.fromJson(result, ReasultBean.class);
                    // On code 000 the data is the Alipay order string, stored for payV2; any other
                    // code only logs the unchanged mPayInfo without telling the user.
                    if (payInfoData != null) {
                        if (payInfoData.getCode().equals("000")) {
                            mPayInfo = payInfoData.getData();
                            //处理成功使用阿里支付
                            payV2();
                        }
                    }
                    LogsUtil.normal("充值参数.mPayInfo=" + mPayInfo);
                } catch (Exception e) {
                    ToastUtil.DisplayToast(this, "返回内容异常!");
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
