/*
 * Lets the logged-in user join a live classroom. onCreate reads "user_identify" from the intent to
 * pick the title and fills in the welcome line from the saved user. The button's listener then
 * checks the typed room number and passes RoomClient a query string built from room, nickname and
 * identity. The nickname and identity are captured once in onCreate and reused on every tap.
 */
package com.jalvevex.pilot_education.edu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.edusdk.message.RoomClient;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/**
 * Live-class entry of the "user_identify" the home gives (学生入口 "student", 家长入口 "parent"): the
 * logged-in user types the classroom number and joins that live room, under their nickname and
 * identity, through the live-class host (RoomClient).
 */
public class StartPage_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        // May be null when the extra is absent; the title then falls back to the student entry.
        final String identify = getIntent().getStringExtra("user_identify");
        // Only the exact string "parent" selects the parent title; any other value, including
        // null, shows the student title.
        setBaseTitle("parent".equals(identify) ? "家长入口" : "学生入口", 0);

        User user = SharePreferenceUtils.getInstance(this).getUser();
        // With no saved user the nickname is "", so the welcome line reads just "欢迎您, ".
        final String name = user == null ? "" : user.getmNick();
        TextView welcomeTv = (TextView) findViewById(R.id.start_welcome_tv);
        welcomeTv.setText("欢迎您, " + name);

        final EditText roomEt = (EditText) findViewById(R.id.start_room_et);
        Button enterBtn = (Button) findViewById(R.id.start_enter_btn);
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so input made only of spaces counts as empty and is rejected below.
                String room = roomEt.getText().toString().trim();
                if (TextUtils.isEmpty(room)) {
                    ToastUtil.DisplayToast(StartPage_Activity.this, "请输入教室号!");
                    return;
                }
                // Values go into the string unencoded; a null identify becomes the text "null"
                // through String.format, e.g. userrole=null.
                RoomClient.getInstance().joinRoom(StartPage_Activity.this, String.format(
                        "host=global.talk-cloud.net&serial=%s&nickname=%s&userrole=%s", room, name, identify));
            }
        });
    }
}
