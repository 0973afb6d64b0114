/*
 * Loads the user's balance on open (type 224) and submits a withdrawal with the trimmed amount,
 * name and account through postWithDrawApi. The type 201 reply opens a success dialog tagged
 * EVENT_WITHDRAW_SUCCESS. The activity is registered on the default EventBus from onCreate to
 * onDestroy and closes when an event with that action arrives on the main thread. A type 405 reply
 * shows the server's message as a toast.
 */
package com.jalvevex.pilot_education.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bean.UserInfo;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 提现: shows the balance and applies for a withdrawal to an Alipay account. Once the success
 * dialog is confirmed it closes with result 145, on which the mine tab reloads.
 */
public class WithDrawActivity extends BaseActivity {

    private TextView mBalanceTv;
    private EditText mMoneyEt;
    private EditText mNameEt;
    private EditText mAccountEt;
    /**
     * Set in initView; both the balance request in onCreate and confirm depend on it.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        // Registered early so that an event posted from the success dialog reaches this activity;
        // onDestroy pairs it with unregister.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("提现", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // This runs after initView, which is where mUser is loaded.
        getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mBalanceTv = (TextView) findViewById(R.id.withdraw_balance_tv);
        mMoneyEt = (EditText) findViewById(R.id.withdraw_money_et);
        mNameEt = (EditText) findViewById(R.id.withdraw_name_et);
        mAccountEt = (EditText) findViewById(R.id.withdraw_account_et);
        findViewById(R.id.withdraw_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        String money = mMoneyEt.getText().toString().trim();
        String name = mNameEt.getText().toString().trim();
        String account = mAccountEt.getText().toString().trim();
        // Fields are checked in this order: amount, name, account. The first empty one gets a
        // toast and nothing is sent. The amount is not compared with the balance here.
        if (TextUtils.isEmpty(money)) {
            ToastUtil.DisplayToast(this, "请输入提现金额!");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.DisplayToast(this, "请输入支付宝姓名!");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtil.DisplayToast(this, "请输入支付宝账号!");
        } else {
            postWithDrawApi(mUser.getmId(), mUser.getmToken(), money, name, account);
        }
    }

    /**
     * The greenrobot EventBus delivers to this method by its name on the main thread. Events with
     * any other action are ignored.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_WITHDRAW_SUCCESS")) {
            setResult(145);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // One try covers all three types, so a bad body of any type gets the same toast.
        try {
            Gson gson = new Gson();
            // Three separate checks; since the types differ, each reply matches at most one of
            // them.
            if (type == 224) {
                UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                if (userInfo != null && userInfo.getData() != null) {
                    mBalanceTv.setText("可提现余额: ¥" + userInfo.getData().getMoney());
                }
            }
            if (type == 201) {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // The server's data string becomes the dialog text, and the action string passed
                // here must match the one onEventMainThread checks.
                DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_WITHDRAW_SUCCESS");
            }
            if (type == 405) {
                // The server's error text from the data field is shown as the toast.
                ToastUtil.DisplayToast(this, gson.fromJson(result, ErrorBean.class).getData());
            }
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "返回内容异常!");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding on to a finished activity and sending it more
        // events.
        EventBus.getDefault().unregister(this);
    }
}
