/*
 * Generic one-field editor for personal details. The CONFIG_INTENT_TYPE extra is a label that
 * picks the input hint, becomes the title, and is sent with the typed value to
 * postModifyUserBaseInfoApi along with the stored user's id and token. getResult handles type 222:
 * on code "000" it returns the value to the caller under CONFIG_INTENT_ADDRESS_PHONE via setResult
 * and finishes; otherwise it shows the server's message. The delete icon only clears the text
 * field.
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
import com.jalvevex.pilot_education.activity.more.UserInfoActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 修改个人信息
 */
public class ChangeLocalActivity extends BaseActivity {

    @InjectView(R.id.change_local_et)
    EditText change_local_et;
    /**
     * Kept from confirmSave so getResult can return the same value once the server confirms.
     */
    private String mLocal;
    /**
     * Serves three roles: hint selector, screen title and the field identifier sent to the API.
     */
    private String mChangeInfo;
    private User mUser;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_change_local);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        // loadIntent must follow ButterKnife.inject because it writes to change_local_et.
        loadIntent();
        initView();
    }

    private void loadIntent() {
        mChangeInfo = getIntent().getStringExtra(Constant.CONFIG_INTENT_TYPE);

        // Labels matching none of these keep the layout's hint; a null extra matches none, since a
        // literal's equals(null) is false.
        if ("修改姓名".equals(mChangeInfo)) {
            change_local_et.setHint("请填写姓名");
        } else if ("修改年级".equals(mChangeInfo)) {
            change_local_et.setHint("请填写年级");
        } else if ("修改族别".equals(mChangeInfo)) {
            change_local_et.setHint("请填写族别");
        } else if ("修改籍贯".equals(mChangeInfo)) {
            change_local_et.setHint("请填写籍贯");
        } else if ("修改现住地址".equals(mChangeInfo)) {
            change_local_et.setHint("请填写现住地址");
        } else if ("修改家长姓名".equals(mChangeInfo)) {
            change_local_et.setHint("请填写家长姓名");
        } else if ("修改就读学校及班级".equals(mChangeInfo)) {
            change_local_et.setHint("请填写就读学校及班级");
        }  else if ("修改联系电话".equals(mChangeInfo)) {
            change_local_et.setHint("请填写联系电话");
        }else if ("修改QQ".equals(mChangeInfo)) {
            change_local_et.setHint("请填写QQ号码");
        }else if ("修改微信".equals(mChangeInfo)) {
            change_local_et.setHint("请填写微信号码");
        }else if ("修改备注".equals(mChangeInfo)) {
            change_local_et.setHint("请填写备注");
        }

        // A non-empty extra overrides the hint chosen above, for example to show the current
        // value.
        String mName = getIntent().getStringExtra(Constant.CONFIG_INTENT_NICK_NAME);
        if (!TextUtils.isEmpty(mName)){
            change_local_et.setHint(mName);
        }
        initBaseView();
        setBaseTitle(mChangeInfo,0);
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    @OnClick(R.id.delete_local_iv)
    public void confirmDelete() {
        change_local_et.setText("");
    }

    @OnClick(R.id.save_btn)
    public void confirmSave() {
        // Not trimmed, so "  " is not empty and is sent as the new value.
        mLocal = change_local_et.getEditableText().toString();
        if (TextUtils.isEmpty(mLocal)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {
            postModifyUserBaseInfoApi(mUser.getmId(), mUser.getmToken(), mLocal,mChangeInfo);
        }
    }

    @Override
    public void getResult(String result,int type) {
        // Only type 222 is handled, and unlike the certification screen the base getResult is not
        // called.
        if (type == 222){
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null&&data.getCode().equals("000")) {
                    // The Intent only carries the extra back through setResult to the activity
                    // that started this one for a result.
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, mLocal);
                    setResult(RESULT_OK, intent);
                    finish();
                    ToastUtil.DisplayToast(this,data.getData());
                } else {
                    // If data is null this throws, and the catch shows the generic message
                    // instead.
                    ToastUtil.DisplayToast(this,data.getData()+"");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }

}
