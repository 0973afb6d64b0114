/*
 * Edits the person part of the resume. The TextViews themselves hold the form state, and save
 * reads them back. Text rows start ChangeNickNameActivity, the sex row opens a list, work time and
 * birthday share one date picker, and the identity row starts ResumeIdentity, whose result fills
 * three identity strings. The avatar starts as Constant.CURRENT_AVATAR; when a resume is passed,
 * its avatar replaces it, and it becomes empty if that one is missing. save requires name, sex and
 * phone before it builds the bean.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.mine.ChangeNickNameActivity;
import com.jalvevex.pilot_education.bean.ResumeDetailbean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 简历个人信息: edits the person part of the resume and returns it as a ResumePersonInfobean under
 * CONFIG_INTENT_PERSON_INFO_ALL. Starts from the ResumeDetailbean passed in, when there is one.
 */
public class ResumeUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes tell onActivityResult which field a result belongs to, so these six values
     * must stay distinct.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_PHONE = 2;
    private static final int REQUEST_AGE = 3;
    private static final int REQUEST_HEIGHT = 4;
    private static final int REQUEST_ADDRESS = 5;
    private static final int REQUEST_IDENTITY = 6;
    /**
     * The index chosen in the sex dialog selects the text that is shown and later saved.
     */
    private static final String[] SEXES = {"男", "女"};

    private ImageView mAvatarIv;
    private TextView mNameTv, mSexTv, mWorkTimeTv, mBirthdayTv, mPhoneTv, mAgeTv, mHeightTv, mAddressTv, mIdentityTv;
    /**
     * The TextView that the next picked date is written into. It is set just before the picker is
     * shown, so one picker serves two rows.
     */
    private TextView mDateTv;
    private TimePickerView mTimePicker;
    /**
     * The avatar and the three identity strings start as "" and are passed through orEmpty when
     * loaded, so save never hands them on as null.
     */
    private String mAvatar = "";
    private String mIdNumber = "";
    private String mIdTop = "";
    private String mIdBack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_user_info);
        initBaseView();
        setBaseTitle("个人信息", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // initView must come before loadIntent, which writes into the views, and the picker must
        // exist before any date row can be tapped.
        initView();
        initTimePicker();
        loadIntent();
    }

    private void initView() {
        mAvatarIv = (ImageView) findViewById(R.id.resume_avatar_iv);
        mNameTv = (TextView) findViewById(R.id.resume_name_tv);
        mSexTv = (TextView) findViewById(R.id.resume_sex_tv);
        mWorkTimeTv = (TextView) findViewById(R.id.resume_work_time_tv);
        mBirthdayTv = (TextView) findViewById(R.id.resume_birthday_tv);
        mPhoneTv = (TextView) findViewById(R.id.resume_phone_tv);
        mAgeTv = (TextView) findViewById(R.id.resume_age_tv);
        mHeightTv = (TextView) findViewById(R.id.resume_height_tv);
        mAddressTv = (TextView) findViewById(R.id.resume_address_tv);
        mIdentityTv = (TextView) findViewById(R.id.resume_identity_tv);
        int[] clickIds = {R.id.resume_name_rl, R.id.resume_sex_rl, R.id.resume_work_time_rl, R.id.resume_birthday_rl,
                R.id.resume_phone_rl, R.id.resume_age_rl, R.id.resume_height_rl, R.id.resume_address_rl,
                R.id.resume_identity_rl, R.id.resume_save_btn};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void initTimePicker() {
        mTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Dates are written as yyyy-MM-dd, with a four-digit year and two-digit month and
                // day.
                mDateTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    private void loadIntent() {
        // The default avatar is set first, so it stays when no resume is passed.
        mAvatar = Constant.CURRENT_AVATAR;
        ResumeDetailbean detail = (ResumeDetailbean) getIntent().getSerializableExtra(Constant.CONFIG_INTENT_RESUME_DETAIL_ALL);
        if (detail != null && detail.getData() != null) {
            ResumeDetailbean.DataBean data = detail.getData();
            mAvatar = orEmpty(data.getAvatar());
            mNameTv.setText(data.getName());
            mSexTv.setText(data.getSex());
            mWorkTimeTv.setText(data.getWorktime());
            mBirthdayTv.setText(data.getBirthday());
            mPhoneTv.setText(data.getContact_number());
            mAgeTv.setText(data.getAge());
            mHeightTv.setText(data.getHeight());
            mAddressTv.setText(data.getAddress());
            mIdNumber = orEmpty(data.getIdentity_numaber());
            mIdTop = orEmpty(data.getIdentity_top());
            mIdBack = orEmpty(data.getIdentity_back());
            // Only the identity number is shown; the two card strings are just kept for save.
            mIdentityTv.setText(mIdNumber);
        }
        // The image is loaded only when there is an avatar address; otherwise the layout's image
        // stays.
        if (!TextUtils.isEmpty(mAvatar)) {
            Glide.with(this).load(mAvatar).into(mAvatarIv);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resume_name_rl:
                editField("姓名", REQUEST_NAME);
                break;
            case R.id.resume_phone_rl:
                editField("联系方式", REQUEST_PHONE);
                break;
            case R.id.resume_age_rl:
                editField("年龄", REQUEST_AGE);
                break;
            case R.id.resume_height_rl:
                editField("身高", REQUEST_HEIGHT);
                break;
            case R.id.resume_address_rl:
                editField("住址", REQUEST_ADDRESS);
                break;
            case R.id.resume_sex_rl:
                new AlertDialog.Builder(this).setItems(SEXES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing the dialog without choosing leaves the current text in place.
                        mSexTv.setText(SEXES[which]);
                    }
                }).show();
                break;
            case R.id.resume_work_time_rl:
                // The target is chosen before show, so onTimeSelect writes into the work time row.
                mDateTv = mWorkTimeTv;
                mTimePicker.show();
                break;
            case R.id.resume_birthday_rl:
                mDateTv = mBirthdayTv;
                mTimePicker.show();
                break;
            case R.id.resume_identity_rl:
                startActivityForResult(new Intent(this, ResumeIdentity.class), REQUEST_IDENTITY);
                break;
            case R.id.resume_save_btn:
                save();
                break;
        }
    }

    /**
     * One editor activity serves five fields, told which by the label in CONFIG_INTENT_TYPE; each
     * answer is read back under its own extra key below.
     */
    private void editField(String type, int requestCode) {
        Intent intent = new Intent(this, ChangeNickNameActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_TYPE, type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or one with no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_NAME:
                // Each field reads a different extra key. If that key is missing, setText receives
                // null and the row shows empty.
                mNameTv.setText(data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME));
                break;
            case REQUEST_PHONE:
                mPhoneTv.setText(data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE));
                break;
            case REQUEST_AGE:
                mAgeTv.setText(data.getStringExtra(Constant.CONFIG_RESUME_AGE_ALL));
                break;
            case REQUEST_HEIGHT:
                mHeightTv.setText(data.getStringExtra(Constant.CONFIG_RESUME_HEIGHT_ALL));
                break;
            case REQUEST_ADDRESS:
                mAddressTv.setText(data.getStringExtra(Constant.CONFIG_RESUME_LOCAL_ALL));
                break;
            case REQUEST_IDENTITY:
                // An identity result replaces all three values at once, with missing extras
                // becoming "".
                mIdNumber = orEmpty(data.getStringExtra(Constant.CONFIG_RESUME_NUMBER_EDU_ALL));
                mIdTop = orEmpty(data.getStringExtra(Constant.CONFIG_RESUME_CARD_TOP_EDU_ALL));
                mIdBack = orEmpty(data.getStringExtra(Constant.CONFIG_RESUME_CARD_BACK_ALL));
                mIdentityTv.setText(mIdNumber);
                break;
        }
    }

    /**
     * Only name, sex and phone are required, checked in that order; every other field may be saved
     * empty.
     */
    private void save() {
        String name = mNameTv.getText().toString();
        String sex = mSexTv.getText().toString();
        String phone = mPhoneTv.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.DisplayToast(this, "请填写姓名");
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtil.DisplayToast(this, "请选择性别");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.DisplayToast(this, "请填写联系方式");
        } else {
            // The arguments are positional Strings, so swapping two still compiles; keep this
            // order in step with ResumePersonInfobean's constructor.
            ResumePersonInfobean bean = new ResumePersonInfobean(orEmpty(mAvatar), name, sex,
                    mWorkTimeTv.getText().toString(), mBirthdayTv.getText().toString(), phone,
                    mAgeTv.getText().toString(), mHeightTv.getText().toString(), mAddressTv.getText().toString(),
                    mIdNumber, mIdTop, mIdBack);
            Intent intent = new Intent();
            intent.putExtra(Constant.CONFIG_INTENT_PERSON_INFO_ALL, bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private String orEmpty(String s) {
        // Turns null into "" and returns any other string unchanged.
        return s == null ? "" : s;
    }
}
