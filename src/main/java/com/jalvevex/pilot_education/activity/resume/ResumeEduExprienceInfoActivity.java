/*
 * Edits one education-experience entry of a resume and hands it back to the calling screen as an
 * activity result. School, major and education level are each edited in EditEduExprienceActivity,
 * started for a result; onActivityResult copies the reply into a label and a cached string. Start
 * and end dates come from one year-month time picker shared by two labels, and mTimeType records
 * which label it fills. register validates the labels and the achievement text in a fixed order.
 * Only when every check passes does it pack the values with eduExprienceId into a
 * ResumeEduExpriencebean and finish with RESULT_OK.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.UserInfo;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.PreferenceUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field names do not match what the fields show. jobTypeTv holds the school, companyNameTv the
 * major and departmentTv the education level, as register and onActivityResult show.
 */
public class ResumeEduExprienceInfoActivity extends BaseActivity {

    @InjectView(R.id.mine3_Iv)
    ImageView mine3Iv;
    @InjectView(R.id.job_type_tv)
    TextView jobTypeTv;
    @InjectView(R.id.rl_mine1_school)
    RelativeLayout rlMine1School;
    @InjectView(R.id.company_name_arrow)
    ImageView companyNameArrow;
    @InjectView(R.id.company_name_Tv)
    TextView companyNameTv;
    @InjectView(R.id.rl_mine3_major)
    RelativeLayout rlMine3Major;
    @InjectView(R.id.mine4_Iv)
    ImageView mine4Iv;
    @InjectView(R.id.department_arrow)
    ImageView departmentArrow;
    @InjectView(R.id.department_Tv)
    TextView departmentTv;
    @InjectView(R.id.rl_mine4_education)
    RelativeLayout rlMine4Education;
    @InjectView(R.id.mine_work_time_Iv)
    ImageView mineWorkTimeIv;
    @InjectView(R.id.work_time_arrow)
    ImageView workTimeArrow;
    @InjectView(R.id.work_time_start_Tv)
    TextView workTimeStartTv;
    @InjectView(R.id.sex_man_Iv)
    TextView sexManIv;
    @InjectView(R.id.work_time_end_Tv)
    TextView workTimeEndTv;
    @InjectView(R.id.rl_user_name)
    RelativeLayout rlWorkTime;
    /**
     * Each editor launch sets this to a label and sends it to the editor as the edit type; nothing
     * else here reads it.
     */
    String mChageType;
    private SharePreferenceUtils mPreferenceUtils;
    /**
     * Request codes for startActivityForResult. onActivityResult tells the three editors apart by
     * these values, so they must stay distinct.
     */
    private static final int SCHOOL = 17;//学校经历
    private static final int MAJOR = 18;//专业
    private static final int EDUCATON = 19;
    /**
     * Cached values sent to the editor as its starting text. initView and onActivityResult keep
     * them in step with the labels.
     */
    private String mSchool;
    private String mMajor;
    private String mEducation;

    /**
     * Nothing in this class assigns it after the empty default; register copies it into the result
     * bean as is.
     */
    String eduExprienceId = "";


    @InjectView(R.id.record_arrow)
    ImageView recordArrow;
    @InjectView(R.id.detail_type_tv)
    TextView detailTypeTv;
    @InjectView(R.id.detail_type_rl)
    RelativeLayout detailTypeRl;
    @InjectView(R.id.school_achievement_et)
    EditText schoolAchievementEt;
    @InjectView(R.id.detail_counts_tv)
    TextView detailCountsTv;
    private TimePickerView m_timePicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_edu_experience);
        // Injection has to follow setContentView, because the injector looks up every view in the
        // inflated layout and fails on a missing id.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        // Paired with unregister in onDestroy; while the activity exists, onEventMainThread
        // receives every EventBean posted.
        EventBus.getDefault().register(this);
        initBaseView();
        String title = getResources().getText(R.string.educational_experience).toString();
        setBaseTitle("" + title, 0);
        // initView reads label text, so it needs the injected views from above.
        initView();
        initBackButton(R.id.top_back_iv);
        // This is the only assignment of mPreferenceUtils; the exit-account handler and
        // hasjoinBlacklist rely on it having run.
        mPreferenceUtils = SharePreferenceUtils.getInstance(this);
        // Both date click handlers call show on the picker, so it must be built before either
        // label can be clicked.
        initTimePicker();
    }

    /**
     * Snapshots the current label text as the initial values handed to the editor. It runs only in
     * onCreate and hasjoinBlacklist; onActivityResult copies a value returned from an editor into
     * mSchool, mMajor or mEducation.
     */
    private void initView() {
        mSchool = jobTypeTv.getText().toString();
        mMajor = companyNameTv.getText().toString();
        mEducation = departmentTv.getText().toString();
    }

    @OnClick(R.id.rl_mine1_school)
    public void job_typeclick() {//学校
        // The cached school value goes out as the editor's initial content, and the reply is
        // matched by the SCHOOL request code.
        Intent intent = new Intent(this, EditEduExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mSchool);
        mChageType = "学校";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, SCHOOL);
    }

    @OnClick(R.id.rl_mine3_major)
    public void job_nameclick() {
        Intent intent = new Intent(this, EditEduExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mMajor);
        mChageType = "专业";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, MAJOR);
    }

    @OnClick(R.id.rl_mine4_education)
    public void company_nameclick() {
        Intent intent = new Intent(this, EditEduExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mEducation);
        mChageType = "学历";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, EDUCATON);
    }

    @OnClick(R.id.work_time_start_Tv)
    public void workTimeclick() {
        //时间长度起点点击
        mTimeType = "start_date";
        // Closes any open soft keyboard, for example one left up by the achievement field, before
        // the picker appears.
        hideKeyboard();
        m_timePicker.show();
    }

    String mTimeType;

    @OnClick(R.id.work_time_end_Tv)
    public void birthdayclick() {
        //时间长度终点点击
        mTimeType = "end_date";
        hideKeyboard();
        m_timePicker.show();
    }

    private void initTimePicker() {
        //实例化时间选择
        m_timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // One callback serves both labels. If mTimeType is null or holds any other value,
                // a selection changes nothing.
                if ("start_date".equals(mTimeType)) {
                    workTimeStartTv.setText(getTime(date));
                } else if ("end_date".equals(mTimeType)) {
                    workTimeEndTv.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .build();
    }

    /**
     * Formats the date as yyyy-MM-dd.
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built on each call. The day part comes from whatever Date the picker
        // supplies, even though the picker shows only year and month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//时间同一格式
        return format.format(date);
    }

    /**
     * 切换时隐藏键盘
     */
    private void hideKeyboard() {
        // peekDecorView can return null, and the window token is null before the view is attached;
        // either case skips hiding rather than passing null to the input manager.
        View v = getWindow().peekDecorView();
        if (null != v && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @OnClick(R.id.commit_Btn)
    public void register() {

        // Values are read from the labels rather than from the cached strings, so the result
        // matches what the screen shows.
        String mSchoolBack = jobTypeTv.getText().toString();
        String mMajorBack = companyNameTv.getText().toString();
        String mEducationBack = departmentTv.getText().toString();

        String school_achievement = schoolAchievementEt.getText().toString();
        String startTime = workTimeStartTv.getText().toString();
        String endTime = workTimeEndTv.getText().toString();


        // Each text check rejects both empty text and the placeholder 未填写. The first field that
        // fails, in the order school, major, education, achievement, dates, decides the single
        // toast shown.
        if (!TextUtils.isEmpty(mSchoolBack) && !"未填写".equals(mSchoolBack)) {

            if (!TextUtils.isEmpty(mMajorBack) && !"未填写".equals(mMajorBack)) {

                if (!TextUtils.isEmpty(mEducationBack) && !"未填写".equals(mEducationBack)) {

                    if (!TextUtils.isEmpty(school_achievement) && !"未填写".equals(school_achievement)) {

                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

                            // Dates must also not still read the placeholder 请选择. For example, a
                            // start of 2019-09-01 with an untouched end label fails here.
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !"请选择".equals(startTime) && !"请选择".equals(endTime)) {

                                // Constructor argument order is school, major, education, start,
                                // end, achievement, id.
                                ResumeEduExpriencebean resumeEduExpriencebean = new ResumeEduExpriencebean("" + mSchoolBack, "" + mMajorBack, "" + mEducationBack, startTime, endTime, school_achievement, eduExprienceId);

                                Intent intent = new Intent();
                                // The whole entry travels as a single extra; putExtra accepts the
                                // bean only because its type is Serializable or Parcelable.
                                intent.putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL, resumeEduExpriencebean);
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                ToastUtil.DisplayToast(this, "请选择工作时间段");
                            }


                        } else {
                            ToastUtil.DisplayToast(this, "请选择教育时间段");
                        }

                    } else {
                        ToastUtil.DisplayToast(this, "请填写您的在校成就");
                    }

                } else {
                    ToastUtil.DisplayToast(this, "请填写学历信息");
                }

            } else {
                ToastUtil.DisplayToast(this, "请填写专业信息");
            }

        } else {
            ToastUtil.DisplayToast(this, "请填写学校信息");
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch requires RESULT_OK, so a cancelled editor leaves both the label and the
        // cache unchanged.
        if (requestCode == SCHOOL && resultCode == RESULT_OK) {
            String m_name = data.getStringExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_SCHOOL);//学校经历
            // The label and the cache are updated together, so the next launch of this editor
            // starts from the returned value.
            jobTypeTv.setText(m_name);
            mSchool = m_name;
        }
        if (requestCode == MAJOR && resultCode == RESULT_OK) {
            String m_name = data.getStringExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_MAJOR);//专业
            companyNameTv.setText(m_name);
            mMajor = m_name;
        }
        if (requestCode == EDUCATON && resultCode == RESULT_OK) {
            String m_phone = data.getStringExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDUCATION);
            departmentTv.setText(m_phone);
            mEducation = m_phone;
        }

    }


    /**
     * On an exit-account event, clears the stored user, address and login flag, tells other
     * screens to refresh, then closes this screen.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_EXIT_ACCOUNT")) {
            Log.i("TTLL", "退出账户");
            mPreferenceUtils.clearUser();
            mPreferenceUtils.clearAddress();
            PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
            // Posted after the preferences are cleared. This activity also receives the post, but
            // neither branch matches that action.
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            finish();
        }

        if (bean.getAction().equals("EVENT_MODIFY_USER_INFO")) {
        }

    }

    /**
     * Stores the avatar in the shared Constant.CURRENT_AVATAR, replacing a null or empty value
     * with an empty string.
     */
    private void updateView(UserInfo.DataEntity dataEntity) {
        String img = dataEntity.getAvatar();
        if (TextUtils.isEmpty(img)) {
            img = "";
        }
        Constant.CURRENT_AVATAR = img;
    }


    /**
     * Clears the same stored login state as the exit-account event, but keeps the activity open
     * and refreshes the cached values from the labels.
     */
    public void hasjoinBlacklist() {
        mPreferenceUtils.clearUser();
        mPreferenceUtils.clearAddress();
        PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);

        initView();

    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        // Every empty JSON object in the response becomes an empty string before parsing; for
        // example, {"data":{}} becomes {"data":""}.
        String s = result.replace("{}", "\"" + "" + "\"");
        // For code 405 the data field is shown as a toast; a parse failure is only logged.
        if (type == 405) {
            if (s != null) {
                try {
                    JSONObject jsobject = new JSONObject(s);
                    String info = jsobject.getString("data");
                    ToastUtil.DisplayToast(this, "" + info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "gengxin数据解析异常!");
            }

        }

        if (type == 221) {//头像上传
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(s, ReasultBean.class);

                // A code of 000 means success. Any other code shows nothing, and any parse
                // exception is only logged.
                if (data != null && data.getCode().equals("000")) {
                    EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
                    ToastUtil.DisplayToast(this, "头像上传成功!");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        if (type == 222) {//修改出生日期
            Log.i("TTSS", "修改出生日期");
            try {
                Gson gson = new Gson();
                ReasultBean data = gson.fromJson(s, ReasultBean.class);

                if (data != null && data.getCode().equals("000")) {
                    // On success the message is passed to DialogUtil along with the
                    // EVENT_MODIFY_USER_INFO action name; otherwise the response's data text is
                    // shown as a toast.
                    DialogUtil.showSuccessDialog(this, data.getData(), "EVENT_MODIFY_USER_INFO");
                } else {
                    ToastUtil.DisplayToast(this, "" + data.getData());
                }

            } catch (Exception e) {
                // Any exception from parsing or from either branch above ends in this toast.
                ToastUtil.DisplayToast(this, "出生年月返回内容异常!");
                e.printStackTrace();
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
