/*
 * Pays for an existing order by Alipay or offline. onCreate registers with EventBus, builds the
 * view, then reads the order id and amount from the intent. Choosing Alipay requests signed
 * parameters from the server; the reply, type 289, goes to AlipayImpl. Its success callback shows
 * a dialog carrying the action "EVENT_PAY_SUCCESS", and onEventMainThread finishes with RESULT_OK
 * when that action arrives. The offline choice only shows the front-desk dialog and never reaches
 * that path.
 */
package com.jalvevex.pilot_education.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bizz.paymanage.PayImplFactory;
import com.jalvevex.pilot_education.fragment.CreateOrderPayCommonFragment;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 订单支付: 支付宝或线下支付, 支付成功后以 RESULT_OK 返回.
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Selection markers indexed by pay type: index 1 marks Alipay and index 2 the third marker;
     * index 0 belongs to a row hidden in initView.
     */
    private TextView[] mPoints;
    private Button mConfirmBtn;
    private User mUser = null;
    private String mPayCode = "";
    private String mOrderCode = "";
    private String mOrderId = "";
    private String mPayMoney = "";
    /**
     * Starts at 1 so Alipay is preselected; setPointStatus is the only place that changes it.
     */
    private int mPayType = 1;// 1支付宝 2线下

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment);
        // Registered before any payment starts so the success event cannot arrive unheard;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        setBaseTitle("订单支付", 0);
        initBackButton(R.id.top_back_iv);
        // Must run before loadIntent, which writes the amount onto mConfirmBtn and would fail if
        // the button were not yet found.
        initView();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // Array order must match the pay type values, since setPointStatus highlights the view
        // whose index equals the type.
        mPoints = new TextView[]{(TextView) findViewById(R.id.recharge_wx_right_iv),
                (TextView) findViewById(R.id.recharge_aliy_right_iv),
                (TextView) findViewById(R.id.recharge_unionpay_right_iv)};
        // Hides the first row, so marker 0 is never shown and no type selects it.
        findViewById(R.id.recharge_wx_rl).setVisibility(View.GONE);
        findViewById(R.id.recharge_aliy_rl).setOnClickListener(this);
        findViewById(R.id.recharge_offline_rl).setOnClickListener(this);
        mConfirmBtn = (Button) findViewById(R.id.recharge_confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        // Draws the initial selection for the default type 1.
        setPointStatus(mPayType);
    }

    private void loadIntent() {
        mPayCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_CODE);
        mOrderCode = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE);
        mOrderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);
        mPayMoney = getIntent().getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY);
        LogsUtil.normal("支付订单:pay_code=" + mPayCode + ",order_code=" + mOrderCode + ",order_id=" + mOrderId);
        // If the extra is missing the button reads "支付: ¥ null", since string concatenation turns
        // null into "null".
        mConfirmBtn.setText("支付: ¥ " + mPayMoney);
    }

    /**
     * Stores the type and highlights exactly one marker: for cur 2, index 2 turns orange and
     * indexes 0 and 1 gray.
     */
    private void setPointStatus(int cur) {
        mPayType = cur;
        for (int i = 0; i < mPoints.length; i++) {
            mPoints[i].setBackgroundResource(i == cur ? R.drawable.shape_stroke_circle_orange_point
                    : R.drawable.shape_stroke_circle_gray_point);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_aliy_rl:
                setPointStatus(1);
                break;
            case R.id.recharge_offline_rl:
                setPointStatus(2);
                break;
            case R.id.recharge_confirm_btn:
                confirmPay();
                break;
        }
    }

    private void confirmPay() {
        // Type 1 needs server-signed parameters first, so payment continues in getResult when the
        // type 289 reply arrives.
        if (mPayType == 1) {
            getAlipayPayParmsApi(mUser.getmId(), mUser.getmToken(), mOrderId);
        } else {
            // The null callback is fine here because the offline implementation never calls it;
            // this branch never finishes with RESULT_OK.
            PayImplFactory.getInstance().getPayImpl(PayImplFactory.PAY_TYPE_OFFLINE)
                    .onPay(this, mOrderId, mPayMoney, "商品订单", null);
        }
    }

    /**
     * Under EventBus's naming convention this runs on the main thread; it reacts only to the
     * action passed to the success dialog below.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_PAY_SUCCESS")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        // Only the signed-parameters reply is handled; other types just close the dialog.
        if (type == 289) {
            try {
                ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
                // Only code "000" counts as success; in that case data.getData() is the signed
                // order string.
                if (data != null && "000".equals(data.getCode())) {
                    PayImplFactory.getInstance().getPayImpl(PayImplFactory.PAY_TYPE_ALIPAY)
                            .onPay(this, data.getData(), mPayMoney, "商品订单",
                                    new CreateOrderPayCommonFragment.PayCallBack() {
                                        @Override
                                        public void onPaySuccess() {
                                            // The action string must stay identical to the one
                                            // onEventMainThread checks, or the screen never closes
                                            // after payment.
                                            DialogUtil.showSuccessDialog(PaymentActivity.this,
                                                    "支付成功", "EVENT_PAY_SUCCESS");
                                        }
                                    });
                } else {
                    ToastUtil.DisplayToast(this, "获取支付参数失败!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy so this finished activity is no longer sent events.
        EventBus.getDefault().unregister(this);
    }
}
