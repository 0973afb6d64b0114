/*
 * Shows a frequently-asked-questions page. onCreate builds the layout and title, then loadData
 * opens a progress dialog and requests the content. getResult closes that dialog and parses a tag
 * 203 response with Gson into CommonProblem. It wraps the description in a minimal HTML page and
 * renders it in the injected WebView, and a null or unparseable response ends in a toast instead.
 */
package com.jalvevex.pilot_education.activity.more;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.CommonProblem;
import com.jalvevex.pilot_education.util.ToastUtil;

/*   常见问题 */
public class CommonProblemActivity extends BaseActivity{

    @InjectView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_problem);
        // Must follow setContentView, since injection looks the WebView up in the inflated layout.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        String m_strAgreement = getResources().getText(R.string.index_lable1).toString();
        setBaseTitle("" + m_strAgreement, 0);
        initBackButton(R.id.top_back_iv);

        loadData();
    }

    private void loadData() {
        showProcessDialog();
        getCommonProblemInfoAPI();
    }

    @Override
    public void getResult(String Result, int Tag) {
        // The dialog is closed on every call, before the tag check, so an ignored response still
        // dismisses it.
        closeProcessDialog();
        super.getResult(Result, Tag);
        if ( Tag == 203) {
            if (Result != null) {
                Gson gson = new Gson();
                try {
                    // A parse failure or a missing data object throws and is caught below, where
                    // a toast reports it.
                    CommonProblem mCommonProblem = gson.fromJson(Result, CommonProblem.class);

                    final String m_h5Url = mCommonProblem.getData().getDescription() ;
                    Log.i("TTSS","IntroduceFunctionActivity----m_h5Url="+m_h5Url);
                    final String m_content = mCommonProblem.getData().getDescription() ;
                    WebSettings mWebSettings = introduce_functionWv.getSettings();
                    // SINGLE_COLUMN fits the content to the screen width.
                    mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    introduce_functionWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The style rule scales every img to the view width, and the zeroed body
                    // margin and padding let content reach the edges.
                    String data = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"+m_content+"</body></html>";
                    // With a null base URL the page starts from about:blank, so relative links in
                    // the description are not resolved against any server.
                    introduce_functionWv.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }
}
