/*
 * Shows one course task's description as HTML in a WebView and lets the user go on to
 * CommitTaskActivity for that task. loadIntent reads the title and task id from the intent, loads
 * the stored user and requests the task detail. getResult, for type 201, renders the description
 * and shows the confirm bar unless the homework status is "已提交" (submitted). confirm() forwards
 * the task id, and onDestroy destroys the WebView.
 */
package com.jalvevex.pilot_education.activity.hot_course.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.CouseTaskDetailBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

public class CouseTaskDetailActivity extends BaseActivity {

    @InjectView(R.id.banner_wv)
    WebView banner_wv;
    @InjectView(R.id.confirm_rl)
    RelativeLayout confirm_rl;

    private User mUser;
    private String mTask_id;
    private String m_id = "";
    private String m_empty = "暂无";
    private String description = "暂无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_task_detail);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle("", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initWebView();
        loadIntent();
    }

    /**
     * getStringExtra returns null for an absent extra, so a missing task id reaches both the
     * request and confirm() as null.
     */
    private void loadIntent() {
        String titleName = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_TITLE);
        initBaseView();
        setBaseTitle(titleName, 0);
        initBackButton(R.id.top_back_iv);
        mTask_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        getTaskDetailApi(mUser.getmId(), mUser.getmToken(), mTask_id);
    }

    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        if (TextUtils.isEmpty(mTask_id)) {
            ToastUtil.DisplayToast(this,"获取不到课程信息");
        } else {
            Intent intent = new Intent(this, CommitTaskActivity.class);
            intent.putExtra(Constant.CONFIG_INTENT_TASK_ID,mTask_id);
            startActivity(intent);
        }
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
                CouseTaskDetailBean data = gson.fromJson(result, CouseTaskDetailBean.class);
                if (data != null) {
                    String m_content = data.getData().getDescription();
                    WebSettings settings = banner_wv.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // Adds a style to every img tag so images fit the WebView width. The
                    // replacement's backslashes are consumed as escapes, so `<img src="a.png">`
                    // becomes `<img style="width:100% !important;" src="a.png">`. A null
                    // description throws here and is caught below.
                    m_content = m_content.replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    banner_wv.loadDataWithBaseURL(null, m_content, "text/html", "UTF-8", null);
                    String homework_status = data.getData().getHomework_status();
                    // With the literal on the left, a null status makes equals return false, so
                    // the bar is shown.
                    if ("已提交".equals(homework_status)) {
                        confirm_rl.setVisibility(View.GONE);
                    } else {
                        confirm_rl.setVisibility(View.VISIBLE);
                    }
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
        // The WebView is destroyed after super.onDestroy so that it releases its resources when
        // the activity ends.
        if (banner_wv != null) {
            banner_wv.destroy();
        }
    }
}
