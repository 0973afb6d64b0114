/*
 * Shows one company news item as HTML in a web view, with a video button when a video address is
 * passed. onCreate sets up the base view, the title and the back button, then loadIntent reads the
 * video address and HTML body from the intent and loads the body with every image widened to full
 * width. A reply of type 201 replaces the page with the first entry of the parsed data.
 */
package com.jalvevex.pilot_education.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseFragmentActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.video_play.PlayVideoActivity;
import com.jalvevex.pilot_education.bean.CompanyInfoDetailBean;
import com.jalvevex.pilot_education.util.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class CompanyInfoDetailActivity extends BaseFragmentActivity {
    private String m_id = "";
    @InjectView(R.id.banner_wv)
    WebView banner_wv;
    private String mVideo;
    private String m_empty = "暂无";
    @InjectView(R.id.good_detail_video_iv)
    LinearLayout good_detail_video_iv;
    private String description = "暂无";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.banner_detail), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initWebView();
        loadIntent();
    }
    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_DETAIL_URL);
        mVideo = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_VIDEO);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the video button.
        if (TextUtils.isEmpty(mVideo)) {
            good_detail_video_iv.setVisibility(View.GONE);
        } else {
            good_detail_video_iv.setVisibility(View.VISIBLE);
        }
        // The description extra must be present, because replaceAll is called on it directly.
        description = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL);
        banner_wv.getSettings();
        // Each "<img" gains an inline full-width style, so <img src=a> becomes <img
        // style="width:100% !important;" src=a>; the style block in s1 sets the same rule.
        description = description.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
        banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
        String s1 = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0.1;padding:0.1'>" + description + "</body></html>";
        banner_wv.loadDataWithBaseURL(null, s1, "text/html", "utf-8", null);

    }
    @OnClick(R.id.good_detail_video_iv)
    public void VideoClick() {
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_VIDEO_URL, mVideo);
        startActivity(intent);
    }
    private void initWebView() {

    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 201) {
            Gson gson = new Gson();
            try {
                CompanyInfoDetailBean data = gson.fromJson(result, CompanyInfoDetailBean.class);
                if (data != null) {
                    // Only the first entry of the data list is shown; an empty list throws, and
                    // the catch below reports it.
                    String m_content = data.getData().get(0);
                    WebSettings settings = banner_wv.getSettings();
                    // SINGLE_COLUMN lays the content out to fit the width of the view.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // Unlike loadIntent, this content loads without the html wrapper and its style
                    // block.
                    banner_wv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner_wv != null) {
            // Destroying the web view releases its resources once the activity ends.
            banner_wv.destroy();
        }
    }
    @OnClick(R.id.top_back_iv)
    public void goToPlayVideoFinish() {
        finish();
    }
    @Override
    public void onBackPressed() {
        // When backPress returns true the video player took the press, so the activity stays open.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
