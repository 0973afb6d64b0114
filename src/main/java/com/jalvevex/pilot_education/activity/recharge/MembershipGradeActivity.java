/*
 * onCreate loads the stored user inside initView and then asks for the user info. getResult fills
 * three text views from the type 224 reply: identity from login_status, plus two balances. The
 * top-up button starts RechargeActivity for a result, and onActivityResult acts only on the result
 * code.
 */
package com.jalvevex.pilot_education.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bean.UserInfo;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 会员等级: the member's grade and balances, with a way to top up. After a top-up (result 145)
 * it reloads and passes 145 on, so the mine tab reloads too.
 */
public class MembershipGradeActivity extends BaseActivity {

    /**
     * Request code for the top-up screen; onActivityResult does not check it and reacts to result
     * code 145 from any child.
     */
    private static final int REQUEST_RECHARGE = 133;

    private TextView mIdentityTv;
    private TextView mBalanceTv;
    private TextView mClassBalanceTv;
    /**
     * Set inside initView, so initView has to run before the request at the end of onCreate.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_grade);
        initBaseView();
        setBaseTitle("会员等级", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // This depends on mUser having been loaded by initView on the line above.
        getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mIdentityTv = (TextView) findViewById(R.id.grade_identity_tv);
        mBalanceTv = (TextView) findViewById(R.id.grade_balance_tv);
        mClassBalanceTv = (TextView) findViewById(R.id.grade_class_balance_tv);
        findViewById(R.id.grade_recharge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MembershipGradeActivity.this, RechargeActivity.class), REQUEST_RECHARGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including back without paying, leaves the screen and its own result
        // untouched.
        if (resultCode == 145) {
            // The result is set before the reload, so whenever this screen later closes, its
            // caller still sees 145.
            setResult(145);
            getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Only type 224 is read. Its three fields are shown as raw server strings, with no
        // formatting.
        if (type == 224) {
            try {
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                if (userInfo != null && userInfo.getData() != null) {
                    mIdentityTv.setText(userInfo.getData().getLogin_status());
                    mBalanceTv.setText(userInfo.getData().getMoney());
                    mClassBalanceTv.setText(userInfo.getData().getClass_balance());
                }
            } catch (Exception e) {
                // On bad content the views keep their earlier text and only a toast is shown.
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
