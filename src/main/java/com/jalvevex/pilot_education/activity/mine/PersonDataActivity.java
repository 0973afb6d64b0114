/*
 * Shows the signed-in user's avatar and nickname and lets them replace the avatar with a picked
 * photo. Each time the screen resumes it asks for the profile again, so a nickname changed in
 * ChangeNickNameActivity2 shows on return. getResult handles two replies: type 224 fills both
 * views, and type 221 is the upload reply that updates the avatar view and
 * Constant.CURRENT_AVATAR. mUser, read once in initView, supplies the id and token for both
 * requests.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.bean.UserInfo;
import com.jalvevex.pilot_education.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.pilot_education.util.ImageLoaderUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 个人资料: avatar and nickname. The avatar is picked and uploaded here; the nickname is edited
 * in ChangeNickNameActivity2. The mine tab is told to redraw when this screen closes.
 */
public class PersonDataActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult ignores results that do not carry it.
     */
    private static final int REQUEST_AVATAR = 1;

    private ImageView mAvatarIv;
    private TextView mNickTv;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        initBaseView();
        setBaseTitle("个人资料", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // mUser must be set here before onResume runs, because onResume reads its id and token;
        // onCreate calls initView, and the system calls onResume only after onCreate.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mAvatarIv = (ImageView) findViewById(R.id.person_avatar_iv);
        mNickTv = (TextView) findViewById(R.id.person_nick_tv);
        findViewById(R.id.person_avatar_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(PersonDataActivity.this);
                // Only the first returned path is uploaded, so the picker is limited to one photo.
                intent.setPhotoCount(1);
                startActivityForResult(intent, REQUEST_AVATAR);
            }
        });
        findViewById(R.id.person_nick_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonDataActivity.this, ChangeNickNameActivity2.class);
                intent.putExtra(Constant.CONFIG_INTENT_TYPE, "姓名");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, including from the nickname editor and the
        // photo picker, so both views are reloaded from the server each time.
        getUserBaseInfoApi(mUser.getmId(), mUser.getmToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen paths under SELECTED_PHOTOS; a cancelled or empty pick
            // does nothing and shows no dialog.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                // The dialog opened here is closed in getResult when the reply arrives.
                showUploadDialog();
                postUploadAvatorApi(mUser.getmId(), mUser.getmToken(), photos.get(0), this);
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The upload dialog is closed on any reply type, including the profile reply.
        closeUploadDialog();
        try {
            Gson gson = new Gson();
            if (type == 224) {
                UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                // A reply with no data leaves the nickname and avatar as they were.
                if (userInfo != null && userInfo.getData() != null) {
                    mNickTv.setText(userInfo.getData().getNickname());
                    ImageLoader.getInstance().displayImage(userInfo.getData().getAvatar(), mAvatarIv, ImageLoaderUtil.mAvatorIconLoaderOptions);
                }
            }
            if (type == 221) {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                // The returned avatar URL is both stored in Constant.CURRENT_AVATAR and displayed;
                // if the reply has no data object, getData throws and the catch below shows the
                // error toast.
                Constant.CURRENT_AVATAR = data.getData();
                ImageLoader.getInstance().displayImage(data.getData(), mAvatarIv, ImageLoaderUtil.mAvatorIconLoaderOptions);
                ToastUtil.DisplayToast(this, "头像修改成功!");
            }
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "返回内容异常!");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every close, even when nothing on this screen was changed.
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
    }
}
