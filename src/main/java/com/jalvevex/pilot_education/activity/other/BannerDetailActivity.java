/*
 * Shows a banner's HTML description. onCreate reads the banner id from the intent and calls
 * getBannerDetailApi, and the response comes back through getResult. For type 201, getResult
 * parses the JSON with Gson, takes the first data entry's description, widens its images and
 * renders the HTML in the WebView. Parse or content failures show a toast instead. The WebView is
 * destroyed in onDestroy.
 */
package com.jalvevex.pilot_education.activity.other;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.BannerDetailBean;
import com.jalvevex.pilot_education.util.ToastUtil;

public class BannerDetailActivity extends BaseActivity {
	@InjectView(R.id.banner_wv)
	WebView banner_wv;
	private String m_id = "";
	private String m_empty = "暂无";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_detail);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(getResources().getString(R.string.banner_detail), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.main_bg);
		initWebView();
		loadIntent();

	}

	private void loadIntent() {
		m_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_BANNER_ID);
		// The dialog stays up until getResult closes it. getResult does this for every response
		// type before it checks for 201.
		showProcessDialog();
		getBannerDetailApi(m_id);
	}

	private void initWebView() {

	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		closeProcessDialog();
		// Only type 201 responses are rendered. Any other type just closes the dialog and runs the
		// base handling.
		if (type == 201) {
			Gson gson = new Gson();
			BannerDetailBean data;
			try {
				data = gson.fromJson(result, BannerDetailBean.class);
				if (data != null) {
					// Takes the first entry. An empty data list, a null list or a null description
					// throws here or at replaceAll, and the catch then shows the content-error
					// toast.
					String m_content = data.getData().get(0).getDescription();
					WebSettings settings = banner_wv.getSettings();
					settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 设置WebView自适应屏幕
					// Adds an inline width rule to each img tag. For example, <img src=a> becomes
					// <img style="width:100% !important;" src=a>, so images fit the WebView width.
					m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
					banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
					// The encoding is passed as UTF-8 so that Chinese text in the HTML decodes
					// as UTF-8.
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
		// Frees the WebView's resources. The null check covers an activity destroyed before
		// injection set the field.
		if (banner_wv!=null) {
			banner_wv.destroy();
		}
	};
}
