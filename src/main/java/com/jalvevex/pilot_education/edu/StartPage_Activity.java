package com.jalvevex.pilot_education.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.hot_course.class_detail.CourseClassDetailListActivity;
import com.jalvevex.pilot_education.activity.more.CourseStatisticsActivity;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;

/**
 * Start page of the "user_identify" the home gives: 学生入口 ("student") greets the logged-in user and
 * opens CourseClassDetailListActivity, 家长入口 ("parent") opens CourseStatisticsActivity.
 */
public class StartPage_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        final boolean isParent = "parent".equals(getIntent().getStringExtra("user_identify"));
        setBaseTitle(isParent ? "家长入口" : "学生入口", 0);

        User user = SharePreferenceUtils.getInstance(this).getUser();
        String name = user == null ? "" : user.getmNick();
        TextView welcomeTv = (TextView) findViewById(R.id.start_welcome_tv);
        welcomeTv.setText("欢迎您, " + name);

        Button enterBtn = (Button) findViewById(R.id.start_enter_btn);
        enterBtn.setText(isParent ? "课程统计" : "我的课时");
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartPage_Activity.this,
                        isParent ? CourseStatisticsActivity.class : CourseClassDetailListActivity.class));
            }
        });
    }
}
