/*
 * Shows the text from the intent's CONFIG_INTENT_BAIKE_CONTENT extra under a fixed title.
 */
package com.jalvevex.pilot_education.push;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;

/**
 * 推送消息详情: shows the body of a pushed message.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_test);
        initBaseView();
        setBaseTitle("消息详情", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        TextView contentTv = (TextView) findViewById(R.id.push_content_tv);
        // The sender must use this key; without the extra getStringExtra returns null and the
        // TextView shows nothing.
        contentTv.setText(getIntent().getStringExtra(Constant.CONFIG_INTENT_BAIKE_CONTENT));
    }
}
