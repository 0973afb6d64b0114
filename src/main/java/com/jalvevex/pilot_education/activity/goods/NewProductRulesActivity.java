/*
 * Fetches the rules text with AppClient.getCrowdFundingIntroduction and shows it as HTML in a
 * WebView. The response arrives through getResult. For type 252 it is parsed with Gson, each img
 * tag is widened to the page width, and the markup is loaded into the WebView. A null parse result
 * or any exception shows a toast.
 */
package com.jalvevex.pilot_education.activity.goods;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.CrowdfundingRulesBean;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.util.ToastUtil;

public class NewProductRulesActivity extends BaseActivity {
    @InjectView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_rules);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        AppClient.getCrowdFundingIntroduction(this);


    }

    private void initView() {
        initBaseView();
        initBackButton(R.id.top_back_iv);
        // The title comes from a string resource, and 0 is passed as the second argument.
        setBaseTitle(""+ getResources().getString(R.string.index_new_product_rules),0);
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTLS","众筹介绍----"+result);
        // 252: new product rules result
        if (type== 252){
            try {
                Gson gson = new Gson();
                CrowdfundingRulesBean data = gson.fromJson(result, CrowdfundingRulesBean.class);
                if (data != null){
                    String m_content = data.getData().getDescription();
                    WebSettings settings = introduce_functionWv.getSettings();
                    // SINGLE_COLUMN fits the content to the WebView width.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // The replacement's \" turns into a plain quote, so <img src=... becomes <img
                    // style="width:100% !important;" src=....
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The encoding argument is what makes the WebView decode the HTML as
                    // UTF-8.
                    introduce_functionWv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                }else {
                    ToastUtil.DisplayToast(NewProductRulesActivity.this,"数据解析异常!");
                }

            } catch (Exception e) {
                ToastUtil.DisplayToast(NewProductRulesActivity.this,"返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
