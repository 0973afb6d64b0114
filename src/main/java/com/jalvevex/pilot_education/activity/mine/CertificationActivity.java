/*
 * Real-name certification screen: the user enters a name and a second text field, jumpToNext
 * checks both are non-empty and posts them with the stored user's id and token. The reply comes
 * back through getResult, which closes the progress dialog and, for type 201 with code "000",
 * shows a success dialog tagged with an action string. onEventMainThread finishes the activity
 * when an EventBean with that same action arrives, so the EventBus registration in onCreate and
 * unregistration in onDestroy bracket the whole submit cycle. The top-right button opens the
 * certification rules page.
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
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.PermissionUtils;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseActivity {
    @InjectView(R.id.certification_name_et)
    EditText certification_name_et;

    @InjectView(R.id.certification_company_et)
    EditText certification_company_et;

    private ArrayList<String> curPhoto = null;
    /**
     * Loaded from shared preferences in initView; jumpToNext reads its id and token for the
     * request.
     */
    private User mUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.mine_suggest),0);
        setTranslucentStatus(R.color.top_bar_bg);
        initBackButton(R.id.top_back_iv);
        initView();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    /**
     * 校验输入后提交认证信息
     */
    @OnClick(R.id.commit_Btn)
    public  void  jumpToNext(){
        // Trimming makes whitespace-only input count as empty: "   " becomes "" and triggers the
        // toast below.
        String personName = certification_name_et.getText().toString().trim();
        String personCompany = certification_company_et.getText().toString().trim();
        if (TextUtils.isEmpty(personName)) {
            ToastUtil.DisplayToast(this, "请输入您的姓名!");
        } else if (TextUtils.isEmpty(personCompany)){
            ToastUtil.DisplayToast(this, "请填写正确的手机号!");
        } else {
            // getResult acts only on type code 201.
            postCertificationInfoAPI(mUser.getmId(), mUser.getmToken(), personName, personCompany);
        }


    }

    //跳到认证规则页面
    @OnClick(R.id.top_right_tv)
    public  void  jumpToCertificationRules(){
        Intent intent =new Intent(this,CertificationRulesActivity.class);
        startActivity(intent);
    }


    @Override
    public void getResult(String result, int type) {
        // Base handling runs first, then the progress dialog is closed for every response type,
        // not only 201.
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 201) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // Gson returns null for empty input, hence the null check; any code other than
                // "000" ends here with no message.
                if (data != null&&data.getCode().equals("000")) {
                    // This action string is the one onEventMainThread matches to close the screen.
                    DialogUtil.showSuccessDialog(this,data.getData(),"EVENT_UPLOAD_CERTIFICATION_SUCCESS");
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(this, "返回内容异常!");
            }
        }
    }

    //处理EventBus事件
    public void onEventMainThread(EventBean bean) {
        // Two independent checks rather than else-if; actions matching neither are ignored.
        if (bean.getAction().equals("EVENT_UPLOAD_CERTIFICATION_SUCCESS")) {
            finish(); //提交成功后跳出页面
        }
        if (bean.getAction().equals("EVENT_CONFIRM_GO_SET_PERMISSION")) {
            PermissionUtils.getAppDetailSettingIntent(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still stops further deliveries to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
    }
}
