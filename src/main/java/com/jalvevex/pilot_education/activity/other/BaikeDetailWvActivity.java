/*
 * Shows a web page inside the app. onCreate reads the page URL from the launching intent, then
 * sets up the WebView with JavaScript and with a client that keeps link navigation inside it, then
 * loads that URL. A progress dialog is shown before loading, and the chrome client closes it once
 * a page reports progress 100.
 */
package com.jalvevex.pilot_education.activity.other;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;

public class BaikeDetailWvActivity extends BaseActivity {
	@InjectView(R.id.webview)
	WebView webview;
	private String title = "";
	/**
	 * This is only a starting value, because loadIntent replaces it with the intent extra before
	 * loading. getStringExtra returns null when that extra is absent.
	 */
	private String url = "http://www.baidu.com/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_webview);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(getResources().getString(R.string.baike_detail), 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.main_bg);
		// Must run before loadurl so the intent URL replaces the default. initWebView also runs
		// before loading so its clients see the first page's progress.
		loadIntent();
		initWebView();
		loadurl(webview, url);
	}

	private void loadIntent() {
		showProcessDialog();
		url = getIntent().getStringExtra(Constant.CONFIG_INTENT_BAIKE_DETAIL_URL);
	}

	private void initWebView() {
		showProcessDialog();
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps every clicked link in this WebView
				// instead of handing it to another app.
				loadurl(view, url);
				return true;
			}

		});
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Values below 100 leave the dialog up. It closes each time any page finishes,
				// including pages opened from links.
				if (progress == 100) {
					closeProcessDialog();
				}
				super.onProgressChanged(view, progress);
			}
		});

	}

	public void loadurl(final WebView view, final String url) {
		view.loadUrl(url);
	}

}
