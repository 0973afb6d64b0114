/*
 * A single text field editor that reuses the job experience layout with its own hint. Confirming
 * trims the text, refuses it if empty, and otherwise returns it with RESULT_OK and closes.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * 我的优势: returns the entered text under CONFIG_INTENT_ADVANGE.
 */
public class AdvantagePostActivity extends BaseActivity {

    private EditText mContentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must provide the detail_content_et and confirm_Btn ids looked up
        // below.
        setContentView(R.layout.activity_job_experience_info_post);
        initBaseView();
        setBaseTitle("我的优势", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        mContentEt = (EditText) findViewById(R.id.detail_content_et);
        mContentEt.setHint("请简要描述您的个人优势");
        findViewById(R.id.confirm_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        // The text is trimmed, so input made only of spaces counts as empty, and the caller
        // receives the trimmed text.
        String content = mContentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "内容不能为空");
        } else {
            Intent intent = new Intent();
            intent.putExtra(Constant.CONFIG_INTENT_ADVANGE, content);
            // Leaving with back instead of confirm gives the caller RESULT_CANCELED and no data.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
