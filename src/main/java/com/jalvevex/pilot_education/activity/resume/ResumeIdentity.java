/*
 * Collects identity details for a resume. The user picks one photo each for the card front, the
 * card back and a hand-held shot, and each picked photo is previewed and uploaded at once. A click
 * starts a picker with a request code, onActivityResult sets m_select and posts the upload, and
 * getResult reads m_select to decide which slot the server's returned value fills. jumpToNext
 * checks the number and both card slots, then hands them back to the calling activity as its
 * result.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.selfview.photepicker.utils.PhotoPickerIntent;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ResumeIdentity extends BaseActivity {
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;

    /**
     * Server values for the front and back card images. Empty means not uploaded yet or the last
     * upload failed, and jumpToNext will not continue while either is empty.
     */
    String CARD_TOP = "";
    String CARD_BACK = "";

    private ArrayList<String> curPhoto = null;
    /**
     * Which slot the pending upload fills: 0 front, 1 back, 2 hand-held. It is set just before
     * each upload and read when a reply arrives, so a reply is credited to the most recently
     * started upload.
     */
    private int m_select = 0;
    private int getIntentType = 0;
    private User mUser = null;
    /**
     * Request codes passed to the picker and matched again in onActivityResult; the button and the
     * preview image for one side share a code.
     */
    private final static int REQUESTCODE_TYPE_CARD_TOP = 1;
    private final static int REQUESTCODE_TYPE_CARD_BACK = 2;
    private final static int REQUESTCODE_TYPE_HAND_HOLD = 3;

    @InjectView(R.id.person_name_et)
    EditText person_name_et;
    @InjectView(R.id.person_cardnumber_et)
    EditText person_cardnumber_et;
    @InjectView(R.id.upload_top_iv)
    ImageView upload_top_iv;
    @InjectView(R.id.upload_back_iv)
    ImageView upload_back_iv;
    @InjectView(R.id.upload_hand_hold_iv)
    ImageView upload_hand_hold_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_identity);
        // Injection needs the layout set first, since the views are found inside it.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy, so the bus stops delivering to this activity once
        // it is gone.
        EventBus.getDefault().register(this);
        initBaseView();
        setTranslucentStatus(R.color.main_bg);
        initBackButton(R.id.top_back_iv);
        initView();
        loadIntent();
    }

    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent() {

    }

    @OnClick({R.id.next_btn})
    public void jumpToNext() {
        // Checks run in order and stop at the first failure, each with its own toast. For example,
        // a filled number with an empty CARD_BACK passes the first two checks and shows the
        // back-photo message. The name field and the hand-held photo are not checked.
        String person_cardnumber = person_cardnumber_et.getText().toString();
        if (TextUtils.isEmpty(person_cardnumber)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else if (TextUtils.isEmpty(CARD_TOP)) {
            ToastUtil.DisplayToast(this, "请重新上传身份证正面照!");
        } else if (TextUtils.isEmpty(CARD_BACK)) {
            ToastUtil.DisplayToast(this, "请重新上传身份证反面照!");
        } else {
            Intent data = new Intent(this, ResumeUserInfoActivity.class);
            data.putExtra(Constant.CONFIG_RESUME_NUMBER_EDU_ALL, person_cardnumber);
            data.putExtra(Constant.CONFIG_RESUME_CARD_TOP_EDU_ALL, CARD_TOP);
            data.putExtra(Constant.CONFIG_RESUME_CARD_BACK_ALL, CARD_BACK);
            // The number and the two server values go back to the starting activity under the
            // Constant keys.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @OnClick({R.id.upload_top_btn})
    public void uploadTop() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_CARD_TOP);
    }

    @OnClick({R.id.upload_back_btn})
    public void uploadBack() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_CARD_BACK);
    }

    @OnClick({R.id.upload_hand_hold_btn})
    public void uploadHold() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_HAND_HOLD);
    }

    @OnClick({R.id.upload_top_iv})
    public void uploadTop2() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_CARD_TOP);
    }

    @OnClick({R.id.upload_back_iv})
    public void uploadBack2() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_CARD_BACK);
    }

    @OnClick({R.id.upload_hand_hold_iv})
    public void uploadHold2() {
        PhotoPickerIntent intent = new PhotoPickerIntent(ResumeIdentity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_HAND_HOLD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogsUtil.normal("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Cancelled picks are ignored, leaving the preview and slot as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TYPE_CARD_TOP:
                    if (data != null) {
                        curPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (curPhoto.size() > 0) {
                            upload_top_iv.setVisibility(View.VISIBLE);
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            imageLoader.displayImage("file://" + curPhoto.get(0), upload_top_iv);
                            m_select = 0;
                            // m_select is set before the request is posted so that getResult sees
                            // the right slot; the dialog opened here is closed in getResult.
                            showProcessDialog();
                            postUploadPictureApi(mUser.getmId(), mUser.getmToken(), curPhoto.get(0), Constant.UPLOAD_TYPE_IDENTITY_, this);
                        }
                    }
                    break;
                case REQUESTCODE_TYPE_CARD_BACK:
                    if (data != null) {
                        curPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (curPhoto.size() > 0) {
                            upload_back_iv.setVisibility(View.VISIBLE);
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            imageLoader.displayImage("file://" + curPhoto.get(0), upload_back_iv);
                            m_select = 1;
                            showProcessDialog();
                            postUploadPictureApi(mUser.getmId(), mUser.getmToken(), curPhoto.get(0), Constant.UPLOAD_TYPE_IDENTITY_, this);
                        }
                    }
                    break;
                case REQUESTCODE_TYPE_HAND_HOLD:
                    if (data != null) {
                        curPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (curPhoto.size() > 0) {
                            upload_hand_hold_iv.setVisibility(View.VISIBLE);
                            ImageLoader imageLoader = ImageLoader.getInstance();
                            imageLoader.displayImage("file://" + curPhoto.get(0), upload_hand_hold_iv);
                            m_select = 2;
                            showProcessDialog();
                            // The hand-held photo is posted with a different upload type constant
                            // than the two card sides.
                            postUploadPictureApi(mUser.getmId(), mUser.getmToken(), curPhoto.get(0), Constant.UPLOAD_TYPE_ORDER_REVIEW, this);
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "result=" + result + ",m_select=" + m_select);
        // The progress dialog closes for every reply type, including ones this switch ignores.
        closeProcessDialog();
        switch (type) {
            // picture upload result
            case 269:
                try {
                    // Example: with m_select 1 and a reply whose code is "000", the reply's data
                    // string becomes CARD_BACK. A reply that throws while being parsed or read
                    // lands in the catch and clears that slot.
                    Gson gson = new Gson();
                    ReasultBean dataBean = gson.fromJson(result, ReasultBean.class);
                    if (dataBean != null) {
                        // A slot is filled only when the code is "000".
                        if (dataBean.getCode().equals("000")) {
                            ToastUtil.DisplayToast(this, "图片上传成功!");
                            if (m_select == 0) {
                                CARD_TOP = dataBean.getData();
                            } else if (m_select == 1) {
                                CARD_BACK = dataBean.getData();
                            } else {
                                // Any other m_select, in practice 2 for the hand-held photo,
                                // writes into index 10 of the shared Constant array instead of a
                                // field of this activity.
                                Constant.shopApplyArray[10] = dataBean.getData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onUploadFailed();
                }
                break;
            // A rejected upload (code other than "000") arrives as 405, a network failure as 404.
            case 404:
            case 405:
                onUploadFailed();
                break;
        }
    }

    /**
     * Clears the slot of the current m_select so jumpToNext asks for that side again; when
     * m_select is 2, no slot is cleared.
     */
    private void onUploadFailed() {
        ToastUtil.DisplayToast(this, "图片上传失败!");
        if (m_select == 0) {
            CARD_TOP = "";
        } else if (m_select == 1) {
            CARD_BACK = "";
        }
    }

    /**
     * Called on the main thread for each posted EventBean; only the close action ends this
     * activity.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_CLOSE_CURRENT_ACTIVITY")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
