/*
 * Logs in with a mobile number and password. onClick checks the two fields and posts them, then
 * getResult handles the reply by its type. Type 286 stores the returned user and the login flag,
 * posts EVENT_REFRESH_UI, sets result 136 and closes the screen. Type 405 shows the server's error
 * text. Other types only close the dialog.
 */
package com.jalvevex.pilot_education.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.LoginBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 密码登录. 登录成功后保存用户, 设置登录标志, 通知各界面刷新(EVENT_REFRESH_UI), 以136返回
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned through setResult only after a successful login, so a caller that started this
     * screen for a result can check for it.
     */
    public static final int RESULT_LOGIN_SUCCESS = 136;

    private EditText mMobileEt, mPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initBaseView();
        setBaseTitle("登录", 0);
        initBackButton(R.id.top_back_iv);
        mMobileEt = (EditText) findViewById(R.id.login_mobile_et);
        mPwdEt = (EditText) findViewById(R.id.login_pwd_et);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, and the mobile number is checked first, so at most one toast
        // shows per tap.
        String mobile = mMobileEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.DisplayToast(this, "请输入手机号!");
        } else if (pwd.isEmpty()) {
            ToastUtil.DisplayToast(this, "请输入密码!");
        } else {
            showProcessDialog();
            postPasswordLoginAPI(mobile, pwd);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every reply before the switch, so the dialog also goes away for types the
        // switch ignores.
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case 286:
                LoginBean.DataEntity data = gson.fromJson(result, LoginBean.class).getData();
                SharePreferenceUtils.getInstance(this).saveUser(new User(data.getId(), data.getToken(),
                        data.getType(), data.getNickname(), data.getAvatar()));
                // The user and the login flag are stored before the event is posted and before the
                // screen closes.
                PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, true);
                ToastUtil.DisplayToast(this, "登录成功");
                EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
                // Set before finish() so the result reaches the caller when this screen closes.
                setResult(RESULT_LOGIN_SUCCESS);
                finish();
                break;
            case 405:
                // The data field of ErrorBean is shown as the toast text.
                ToastUtil.DisplayToast(this, gson.fromJson(result, ErrorBean.class).getData());
                break;
        }
    }
}
