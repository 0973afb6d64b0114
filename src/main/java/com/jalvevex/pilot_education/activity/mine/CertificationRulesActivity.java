/*
 * Certification rules page: onCreate sets up the title and back button, then requests the
 * instruction text. getResult handles type 252 by parsing a ReasultBean whose data is HTML,
 * widening every image to the screen width and loading the result into the WebView. Parse failures
 * or a null bean show a toast instead.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 实名认证规则
 */
public class CertificationRulesActivity extends BaseActivity {

    @InjectView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_rules);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.main_bg);
        initView();
        // Called after initView so the title and back button exist before the reply arrives in
        // getResult.
        getCertificationInstructionAPI();
    }

    private void initView() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(getResources().getString(R.string.mine_authenticate_introduction), 0);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTLS", "s身份认证介绍----" + result);
        if (type == 252) {
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // A null data string makes replaceAll throw, which the catch turns into the
                // generic toast.
                if (data != null) {
                    String m_content = data.getData();
                    //webview加载
                    WebSettings settings = introduce_functionWv.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // 让图片宽度适应屏幕
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // A null base URL means the HTML is loaded without a page origin, decoded as
                    // UTF-8.
                    introduce_functionWv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

}
