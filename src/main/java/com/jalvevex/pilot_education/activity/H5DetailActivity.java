/*
 * Shows an HTML fragment from the launching intent in a WebView, titled with another intent extra,
 * after wrapping it in a minimal page whose CSS sets every image to the page width. onCreate
 * inflates the layout and binds banner_wv through the generated injector. loadIntent then sets up
 * the title bar, back button and page. The getResult override can replace that page with the first
 * entry of a JSON reply of type 201, parsed into CompanyInfoDetailBean and wrapped the same way.
 */
package com.jalvevex.pilot_education.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.CompanyInfoDetailBean;
import com.jalvevex.pilot_education.util.ToastUtil;

public class H5DetailActivity extends BaseActivity {

    @InjectView(R.id.banner_wv)
    WebView banner_wv;

    private String m_id = "";
    private String m_empty = "暂无";
    private String description = "暂无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_detail);
        // Must run after setContentView, since it looks up banner_wv in the inflated layout;
        // loadIntent below dereferences banner_wv, so it must come after this.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initWebView();
        loadIntent();
    }

    private void loadIntent() {

        String title = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_TITLE);

        initBaseView();
        setBaseTitle(title, 0);
        initBackButton(R.id.top_back_iv);


        // If the extra is absent this is null, and the concatenation below then writes the text
        // null into the body.
        description = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL);

        WebSettings settings = banner_wv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
        // The !important img rule overrides any width the fragment sets on its images, so they are
        // sized to the page width.
        String _high_html = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0.1;padding:0.1'>"
                + description + "</body></html>";
        banner_wv.loadDataWithBaseURL(null, _high_html, "text/html", "utf-8", null);
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs for every result type, so any reply closes the progress dialog.
        closeProcessDialog();
        if (type == 201) {
            Gson gson = new Gson();
            try {
                CompanyInfoDetailBean mData = gson.fromJson(result, CompanyInfoDetailBean.class);
                if (null != mData) {
                    // Only the first entry is shown; an empty or null data list throws here, and
                    // the catch below shows a toast instead.
                    String m_content = mData.getData().get(0);

                    WebSettings settings = banner_wv.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


                    String m_content_data = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" + m_content + "</body></html>";
                    banner_wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    banner_wv.loadDataWithBaseURL(null, m_content_data, "text/html", "utf-8", null);

                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }

    private void initWebView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (banner_wv != null) {
            banner_wv.destroy();
        }
    }
}
