/*
 * Asks for the user's invitation link on create. When the type 201 reply arrives, the link is
 * shown, kept in mShareUrl, and only then is the rule text requested; its type 203 reply is
 * rendered as HTML in the WebView. Sharing sends mShareUrl as plain text through a system chooser.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 推荐分享: shows the user's invitation link with the share page tips and hands the link to the
 * system share sheet. The tips are requested after the link has arrived.
 */
public class RecommendSharedActivity extends BaseActivity {

    private TextView mShareUrlTv;
    private WebView mShareTipWv;
    private String mShareUrl;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_shared);
        initBaseView();
        setBaseTitle("推荐分享", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // Must come after initView, which sets mUser.
        getRecommendInviterAPI(mUser.getmId(), mUser.getmToken());
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mShareUrlTv = (TextView) findViewById(R.id.share_url_tv);
        mShareTipWv = (WebView) findViewById(R.id.share_tip_wv);
        findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        // Covers a tap before the 201 reply has arrived, or after a reply that held no link.
        if (TextUtils.isEmpty(mShareUrl)) {
            ToastUtil.DisplayToast(this, "邀请链接获取失败!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mShareUrl);
        startActivity(Intent.createChooser(intent, "分享给好友"));
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        try {
            if (type == 201) {
                // A reply with no data object throws here and only shows the error toast; an empty
                // data value leaves mShareUrl empty, so share refuses for as long as the screen
                // stays open.
                ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
                mShareUrl = data.getData();
                mShareUrlTv.setText(mShareUrl);
                getRuleInstructionAPI();
            }
            if (type == 203) {
                ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
                mShareTipWv.getSettings().setDefaultTextEncodingName("UTF-8");
                // The HTML is loaded from the reply string with no base URL, and UTF-8 is given
                // both as the default encoding and for this load.
                mShareTipWv.loadDataWithBaseURL(null, data.getData(), "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "返回内容异常!");
            e.printStackTrace();
        }
    }
}
