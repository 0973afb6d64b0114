/*
 * Contact-detail editor that shows the caller's current value as a hint and hands the new value
 * straight back. confirmSave does no network call: a non-empty entry goes into
 * CONFIG_INTENT_ADDRESS_NAME via setResult and the activity finishes, leaving persistence to the
 * caller. getResult separately handles type 222 replies by toasting and finishing on code "000",
 * or showing the server message otherwise.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.resume.ResumeUserInfoActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 修改联系方式
 */
public class ChangeMobileActivity extends BaseActivity {

    @InjectView(R.id.change_nick_et)
    EditText change_nick_et;
    private User mUser;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_change_mobile);
        initBaseView();
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // initView stores the user from shared preferences.
        initView();
        initBackButton(R.id.top_back_iv);
        // Runs after ButterKnife.inject, which loadIntent needs because it sets the hint on
        // change_nick_et.
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }


    private void loadIntent() {
        String mName = getIntent().getStringExtra(Constant.CONFIG_INTENT_NICK_NAME);
        // A missing extra yields a null hint, which simply leaves the field without a hint.
        change_nick_et.setHint(mName);
        initBaseView();
        setBaseTitle("联系方式",0);
    }

    @OnClick(R.id.delete_nick_iv)
    public void confirmDelete() {
        change_nick_et.setText("");
    }

    @OnClick(R.id.save_btn)
    public void confirmSave() {
        // Not trimmed, so whitespace-only input passes the empty check and is returned.
        String nick = change_nick_et.getEditableText().toString();
        if (TextUtils.isEmpty(nick)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {
            Intent intent = new Intent(this, ResumeUserInfoActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, nick);
            // RESULT_OK plus the extra is what the calling activity reads in its result callback.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        if (type == 222) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null && data.getCode().equals("000")) {
                    ToastUtil.DisplayToast(this, "修改昵称成功!");
                    finish();
                } else {
                    // If data is null this throws, and the catch shows the generic message.
                    ToastUtil.DisplayToast(this, data.getData() + "");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
