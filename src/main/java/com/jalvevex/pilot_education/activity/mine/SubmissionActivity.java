/*
 * Collects a description and up to four local photos and submits them as one work. selectedPhotos
 * is the shared state: the picker appends to it, a long press removes from it, and refreshView
 * rebuilds the tiles from it after each change. confirm checks the text, then either submits at
 * once or uploads the photos on a new thread and submits the URLs they get back. A type 201 reply
 * opens a success dialog given EVENT_SUBMISSION_SUCCESS, and when that event arrives on the bus
 * the activity finishes.
 */
package com.jalvevex.pilot_education.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.GetBeanCallBack;
import com.jalvevex.pilot_education.bean.ErrorBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ImageBeanForOrder;
import com.jalvevex.pilot_education.bean.ImgBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.network.AppClient;
import com.jalvevex.pilot_education.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 作品提交: a description and up to 4 photos. The photos are uploaded first; their URLs, joined
 * with spaces, go out with the description.
 */
public class SubmissionActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE = 2;

    private EditText mContentEt;
    private LinearLayout mContainer;
    /**
     * Local file paths of the chosen photos, in the order they were picked; the add tile asks the
     * picker for at most 4 minus the current count.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private String mContent;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission);
        // Registered before any success event can arrive, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle("作品提交", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        // Builds the add tile even when no photo is chosen yet.
        refreshView();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        mContentEt = (EditText) findViewById(R.id.score_content_et);
        mContentEt.setHint("请输入作品介绍");
        mContainer = (LinearLayout) findViewById(R.id.container);
        Button confirmBtn = (Button) findViewById(R.id.confirm_Btn);
        confirmBtn.setText("提交作品");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * One tile per chosen photo (a long press removes it), then the add tile.
     */
    private void refreshView() {
        // The container is rebuilt from scratch each time, so the tiles always match
        // selectedPhotos.
        mContainer.removeAllViews();
        for (final String path : selectedPhotos) {
            View view = View.inflate(this, R.layout.layout_imageview, null);
            ImageView photo = (ImageView) view.findViewById(R.id.phote_Iv);
            Glide.with(this).load(Uri.fromFile(new File(path))).placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(photo);
            photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Removal is by path value, so if the same path was picked twice only its
                    // first copy goes.
                    selectedPhotos.remove(path);
                    refreshView();
                    return true;
                }
            });
            mContainer.addView(view);
        }
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        view.findViewById(R.id.phote_Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPhotos.size() >= 4) {
                    ToastUtil.DisplayToast(SubmissionActivity.this, "图片数量已达上限");
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(SubmissionActivity.this);
                    // Example: with 1 photo chosen, the picker is asked for up to 3 more.
                    intent.setPhotoCount(4 - selectedPhotos.size());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        mContainer.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                // Picked paths are added after the earlier ones and do not replace them.
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }

    private void confirm() {
        // The text is trimmed, so input of only spaces counts as empty.
        mContent = mContentEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else if (selectedPhotos.isEmpty()) {
            // With no photos, the work is submitted at once with an empty picture list, which
            // TextUtils.join turns into an empty string.
            showUploadDialog();
            submit(new ArrayList<String>());
        } else {
            showUploadDialog();
            // uploadImages runs on a new thread, and submit is called from its callback with the
            // uploaded URLs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadImages();
                }
            }).start();
        }
    }

    private void uploadImages() {
        AppClient.getInstance().uploadImgs(mUser.getmId(), mUser.getmToken(), selectedPhotos, Constant.UPLOAD_TYPE_SUBMISSION, this, new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean imgBean, int type) {
                // Any other type, a null bean or null data counts as failure: the dialog is closed
                // and the chosen photos stay, so the user can retry.
                if (type == Constant.REQUEST_TYPE_UPLOAD_PICS && imgBean != null && imgBean.getData() != null) {
                    ArrayList<String> picUrlList = new ArrayList<>();
                    for (ImageBeanForOrder bean : imgBean.getData()) {
                        // Each returned item's data is taken as one picture URL, in the order the
                        // server lists them.
                        picUrlList.add(bean.getData());
                    }
                    submit(picUrlList);
                } else {
                    closeUploadDialog();
                    ToastUtil.DisplayToast(SubmissionActivity.this, "上传图片失败，请重试!");
                }
            }
        });
    }

    private void submit(ArrayList<String> picList) {
        // Example: URLs a and b are sent as "a b"; the empty-string arguments fill the fields this
        // screen does not collect.
        postSubmissionApiWithPicture(mUser.getmId(), mUser.getmToken(), "", "", "", mContent, TextUtils.join(" ", picList), "");
    }

    public void onEventMainThread(EventBean bean) {
        // Events with any other action are ignored.
        if (bean.getAction().equals("EVENT_SUBMISSION_SUCCESS")) {
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The dialog is closed on every reply, whether success or error.
        closeUploadDialog();
        try {
            if (type == 201) {
                ReasultBean data = new Gson().fromJson(result, ReasultBean.class);
                DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_SUBMISSION_SUCCESS");
            }
            // A type 405 reply carries its message in the data field, and it is shown as it is.
            if (type == 405) {
                ToastUtil.DisplayToast(this, new Gson().fromJson(result, ErrorBean.class).getData());
            }
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "返回内容异常!");
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
