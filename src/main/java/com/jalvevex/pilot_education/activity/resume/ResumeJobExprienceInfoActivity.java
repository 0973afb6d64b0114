/*
 * Shows an editable form for one job-experience entry of a résumé and returns it to the caller as
 * a ResumeJobExpriencebean. Each text row opens EditJobExprienceActivity under its own request
 * code, passing the row's current value and a label. onActivityResult writes the returned text
 * into that row, and initView then re-reads every row into the m* fields that seed the next edit.
 * The two date fields share one TimePickerView, and mTimeType decides which field a pick fills.
 * register validates all fields in a fixed order and, only on success, sets RESULT_OK and
 * finishes.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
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

public class ResumeJobExprienceInfoActivity extends BaseActivity {


    /**
     * Fields are package-private because the injector in this package assigns them directly. Each
     * must keep a type compatible with its view in the layout, or injection throws.
     */
    @InjectView(R.id.job_type_tv)
    TextView jobTypeTv;
    @InjectView(R.id.mine2_Iv)
    ImageView mine2Iv;
    @InjectView(R.id.sex_arrow)
    ImageView sexArrow;
    @InjectView(R.id.sex_man_Tv)
    TextView sexManTv;
    @InjectView(R.id.rl_mine1_job_type)
    RelativeLayout rlMine1JobType;
    @InjectView(R.id.rl_job_name)
    RelativeLayout rlJobName;
    @InjectView(R.id.mine3_Iv)
    ImageView mine3Iv;
    @InjectView(R.id.company_name_arrow)
    ImageView companyNameArrow;
    @InjectView(R.id.company_name_Tv)
    TextView companyNameTv;
    @InjectView(R.id.rl_mine3_company_name)
    RelativeLayout rlMine3CompanyName;
    @InjectView(R.id.mine4_Iv)
    ImageView mine4Iv;
    @InjectView(R.id.department_arrow)
    ImageView departmentArrow;
    @InjectView(R.id.department_Tv)
    TextView departmentTv;
    @InjectView(R.id.rl_mine4_department)
    RelativeLayout rlMine4Department;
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
    @InjectView(R.id.mine6_Iv)
    ImageView mine6Iv;
    @InjectView(R.id.work_content_arrow)
    ImageView workContentArrow;
    @InjectView(R.id.work_content_Tv)
    TextView workContentTv;
    @InjectView(R.id.rl_mine6work_content)
    RelativeLayout rlMine6workContent;
    @InjectView(R.id.mine7_Iv)
    ImageView mine7Iv;
    @InjectView(R.id.birthday_arrow)
    ImageView birthdayArrow;
    @InjectView(R.id.work_achievement_arrow_Tv)
    TextView workAchievementArrowTv;
    @InjectView(R.id.rl_mine7_work_achievement)
    RelativeLayout rlMine7WorkAchievement;
    @InjectView(R.id.mine8_Iv)
    ImageView mine8Iv;
    @InjectView(R.id.mine_more_pay_pwd_tv)
    TextView mineMorePayPwdTv;
    @InjectView(R.id.pay_pwd_arrow)
    ImageView payPwdArrow;
    @InjectView(R.id.pay_pwd_arrow_Tv)
    TextView payPwdArrowTv;
    private SharePreferenceUtils mPreferenceUtils;

    /**
     * Request codes passed to startActivityForResult. They must stay distinct so onActivityResult
     * can tell which row an edit came back for.
     */
    private static final int JOB_TYPE = 17;    //~ 职位类型
    private static final int JOB_NAME = 18;     //~ 职位名称
    private static final int COMPANY_NAME = 19;    //~公司名称
    private static final int DEPARTMENT = 20;   //~ 所属部门
    private static final int WORK_CONTENT = 21;    //~ 工作内容
    private static final int WORK_ASCHIEVEMENT = 22;    //~ 工作业绩
    /**
     * Each holds the last value initView read from its row and is sent to the edit screen as its
     * starting text. mSexMan holds the job name row, which is shown in sexManTv.
     */
    private String mJobType;        //~ 职位类型
    private String mSexMan;             //~职位名称
    private String mCompanyName;
    private String mDepartment;
    private String mWorkContent;
    private String mWorkAchievement;

    /**
     * Passed unchanged as the last constructor argument of the bean that register returns.
     */
    private String mResumeJobId = "";


    private TimePickerView m_timePicker;    //~ 时间选择器
    /**
     * Label sent to the edit screen with the current value. Each row handler overwrites it before
     * building its intent.
     */
    String mChageType;
    /**
     * Holds "start_date" or "end_date". The date handlers set it before opening the picker, and
     * the picker callback reads it to choose the target field; while it is null, a pick changes
     * nothing.
     */
    String mTimeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_job_experience);
        // Must follow setContentView, because the injector looks every id up in the content just
        // set and throws if one is missing. initView below also reads the injected text views.
        ButterKnife.inject(this);

        setTranslucentStatus(R.color.top_bar_bg);
        // Paired with the unregister in onDestroy. Without it, onEventMainThread never receives
        // posted EventBeans.
        EventBus.getDefault().register(this);

        initBaseView();
        String title = getResources().getText(R.string.job_experience).toString();
        setBaseTitle(title + "", 0);

        initView();
        initBackButton(R.id.top_back_iv);       //~初始化导航条
        mPreferenceUtils = SharePreferenceUtils.getInstance(this);

        // The picker must exist before either date field is tapped, since both date handlers call
        // show() on it directly.
        initTimePicker();           //~ 初始化时间


    }

    /**
     * Copies the current text of the six edit rows into the m* fields. The date fields are not
     * copied because the picker edits them in place.
     */
    private void initView() {


        mJobType = jobTypeTv.getText().toString();
        mSexMan = sexManTv.getText().toString();
        mCompanyName = companyNameTv.getText().toString();
        mDepartment = departmentTv.getText().toString();
        mWorkContent = workContentTv.getText().toString();
        mWorkAchievement = workAchievementArrowTv.getText().toString();


    }

    @OnClick(R.id.rl_mine1_job_type)
    public void job_typeclick() {

        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);

        // Sends the value initView last stored, not the live text, which is why onActivityResult
        // re-runs initView after every edit.
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mJobType);
        mChageType = "职位类型";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        // The result returns to onActivityResult with requestCode JOB_TYPE. The other five row
        // handlers follow this shape with their own value, label and code.
        startActivityForResult(intent, JOB_TYPE);
    }

    @OnClick(R.id.rl_job_name)
    public void job_nameclick() {

        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mSexMan);
        mChageType = "职位名称";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, JOB_NAME);
    }

    @OnClick(R.id.rl_mine3_company_name)
    public void company_nameclick() {

        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mCompanyName);
        mChageType = "企业名称";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, COMPANY_NAME);
    }

    @OnClick(R.id.rl_mine4_department)
    public void departmentclick() {

        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mDepartment);
        mChageType = "所属部门";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, DEPARTMENT);
    }

    @OnClick(R.id.rl_mine6work_content)
    public void work_contentclick() {


        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mWorkContent);
        mChageType = "工作内容";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, WORK_CONTENT);
    }

    @OnClick(R.id.rl_mine7_work_achievement)
    public void work_achievementclick() {


        Intent intent = new Intent(ResumeJobExprienceInfoActivity.this, EditJobExprienceActivity.class);
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME, mWorkAchievement);
        mChageType = "工作业绩";
        intent.putExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE, mChageType);
        startActivityForResult(intent, WORK_ASCHIEVEMENT);

    }



    @OnClick(R.id.work_time_start_Tv)
    public void workTimeclick() {

        mTimeType = "start_date";
        // Hides any open soft keyboard first so it does not cover the picker. The end-date handler
        // does the same.
        hideKeyboard();
        m_timePicker.show();

    }

    @OnClick(R.id.work_time_end_Tv)
    public void birthdayclick() {


        mTimeType = "end_date";
        hideKeyboard();
        m_timePicker.show();

    }




    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The selection callback is given to the Builder up front. Because one picker serves both
        // date fields, the callback goes by mTimeType rather than by which view opened it.
        m_timePicker = new TimePickerView.Builder(ResumeJobExprienceInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if ("start_date".equals(mTimeType)) {

                    workTimeStartTv.setText(getTime(date));
                } else if ("end_date".equals(mTimeType)) {

                    workTimeEndTv.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，只显示年月
                .build();
    }

    /**
     * Logs the pick in epoch milliseconds, then formats it as a four-digit year, two-digit month
     * and two-digit day joined by hyphens, in the default locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        View view = getWindow().peekDecorView();
        // peekDecorView returns null before the window's decor exists, and a view that is not
        // attached has no window token. Either case skips the call, since hideSoftInputFromWindow
        // needs that token.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reads all eight values from the views at tap time, not from the m* fields, so it submits
     * exactly what is on screen.
     */
    @OnClick(R.id.commit_Btn)
    public void register() {


        //~ 获取结束的数据
        String mJobTypeBack = jobTypeTv.getText().toString();
        String mSexManBack = sexManTv.getText().toString();
        String mCompanyNameBack = companyNameTv.getText().toString();
        String mDepartmentBack = departmentTv.getText().toString();
        String workTimeStartBack = workTimeStartTv.getText().toString();        //~ 开始时间
        String workTimeEndBack = workTimeEndTv.getText().toString();            //~ 结束时间
        String mWorkContentBack = workContentTv.getText().toString();
        String mWorkAchievementBack = workAchievementArrowTv.getText().toString();


        // Checks run in a fixed order and stop at the first failure with a single toast: job type,
        // job name, company, department, work content, achievement, then both dates. A text row
        // fails when it is empty or reads "未填写". For example, a form whose department still reads
        // "未填写" shows the department toast even if the dates are also unset.
        if (!TextUtils.isEmpty(mJobTypeBack) && !"未填写".equals(mJobTypeBack)) {

            if (!TextUtils.isEmpty(mSexManBack) && !"未填写".equals(mSexManBack)) {

                if (!TextUtils.isEmpty(mCompanyNameBack) && !"未填写".equals(mCompanyNameBack)) {


                    if (!TextUtils.isEmpty(mDepartmentBack) && !"未填写".equals(mDepartmentBack)) {


                        if (!TextUtils.isEmpty(mWorkContentBack) && !"未填写".equals(mWorkContentBack)) {


                            if (!TextUtils.isEmpty(mWorkAchievementBack) && !"未填写".equals(mWorkAchievementBack)) {


                                // A date fails when its text is empty or still reads "请选择", and
                                // both dates must pass.
                                if (!TextUtils.isEmpty(workTimeStartBack) && !TextUtils.isEmpty(workTimeEndBack)
                                        && !"请选择".equals(workTimeStartBack) && !"请选择".equals(workTimeEndBack)) {

                                    //~ 将数据传递过去
                                    ResumeJobExpriencebean resumeJobExpriencebean = new ResumeJobExpriencebean("" + mJobTypeBack, "" + mSexManBack,
                                            "" + mCompanyNameBack, "" + mDepartmentBack, workTimeStartBack, workTimeEndBack, "" + mWorkContentBack,
                                            "" + mWorkAchievementBack, mResumeJobId);

                                    // This is the only path that returns data. The bean travels
                                    // under CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL with RESULT_OK,
                                    // and finish() delivers it to the caller.
                                    Intent intent = new Intent();
                                    intent.putExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL, resumeJobExpriencebean);
                                    setResult(RESULT_OK, intent);
                                    finish();


                                } else {

                                    ToastUtil.DisplayToast(this, "请选择工作时间段");
                                }
                            } else {
                                ToastUtil.DisplayToast(this, "请填写工作业绩");
                            }

                        } else {

                            ToastUtil.DisplayToast(this, "请填写工作内容");
                        }

                    } else {
                        ToastUtil.DisplayToast(this, "请填写所属部门");

                    }

                } else {
                    ToastUtil.DisplayToast(this, "请填写企业名称");
                }

            } else {
                ToastUtil.DisplayToast(this, "请填写专业信息");

            }

        } else {
            ToastUtil.DisplayToast(this, "请填写职位类型");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Each block is independent and needs RESULT_OK, so a cancelled edit leaves the row as it
        // was. Each field returns under its own extra key, not the CONTENT_NAME key it was sent
        // under.
        if (requestCode == JOB_TYPE && resultCode == RESULT_OK) {

            String m_name = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_JOB_TYPE);
            jobTypeTv.setText(m_name);
        }

        if (requestCode == JOB_NAME && resultCode == RESULT_OK) {

            String m_phone = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_JOB_NAME);
            sexManTv.setText(m_phone);
        }


        if (requestCode == COMPANY_NAME && resultCode == RESULT_OK) {

            String m_name = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_COMPANY_NAME);
            companyNameTv.setText(m_name);
        }

        if (requestCode == DEPARTMENT && resultCode == RESULT_OK) {

            String m_phone = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_DEPARTMENT);
            departmentTv.setText(m_phone);
        }

        if (requestCode == WORK_CONTENT && resultCode == RESULT_OK) {

            String m_name = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_CONTENT);
            workContentTv.setText(m_name);
        }

        if (requestCode == WORK_ASCHIEVEMENT && resultCode == RESULT_OK) {

            String m_phone = data.getStringExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ASCHIEVEMENT);
            workAchievementArrowTv.setText(m_phone);
        }

        // Runs after every result, cancelled ones included, re-reading all rows into the m*
        // fields. For example, when a company edit returns a new name, companyNameTv shows it,
        // mCompanyName takes it, and company_nameclick sends it next time.
        initView();
    }


    /**
     * greenrobot EventBus calls a method of this name on the main thread for each posted EventBean
     * while this activity is registered.
     */
    public void onEventMainThread(EventBean bean) {
        // On account exit, clears the stored user, the address and the login flag, then posts
        // EVENT_REFRESH_UI for other registered screens. Finally it closes this screen.
        if (bean.getAction().equals("EVENT_EXIT_ACCOUNT")) {
            //退出账户
            Log.i("TTLL", "退出账户");
            mPreferenceUtils.clearUser();
            mPreferenceUtils.clearAddress();
            PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
            finish();
        }
        if (bean.getAction().equals("EVENT_MODIFY_USER_INFO")) {
        }
    }




    /**
     * 刷新界面
     */
    private void updateView(UserInfo.DataEntity dataEntity) {
        String img = dataEntity.getAvatar();
        if (TextUtils.isEmpty(img)) {
            img = "";
        }
        Constant.CURRENT_AVATAR = img;
    }


    /**
     * Clears the same stored user, address and login flag as the account-exit event, but keeps the
     * screen open and re-reads the rows into the m* fields.
     */
    public void hasjoinBlacklist() {
        //黑名单处理同上
        mPreferenceUtils.clearUser();
        mPreferenceUtils.clearAddress();
        PreferenceUtil.clearBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN);
        initView();
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        // Closes any progress dialog before the type checks, so this happens for every result
        // type.
        closeProcessDialog();
        // Turns each empty JSON object into an empty string literal, so {"data":{}} becomes
        // {"data":""}. getString and Gson then see a string instead of an object.
        String s = result.replace("{}", "\"\"");
        // For type 405, the "data" member is shown as a toast. A missing member or malformed text
        // raises JSONException, which is only printed.
        if (type == 405) {
            if (s != null) {
                try {
                    JSONObject object = new JSONObject(s);
                    String info = object.getString("data");
                    ToastUtil.DisplayToast(this, info + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "gengxin数据解析异常!");
            }
        }


        if (type == 221) {
            try {
                Gson gson = new Gson();
                ReasultBean ajaxMessageInfo = gson.fromJson(s, ReasultBean.class);
                // For type 221, only a code of "000" counts as success; it posts EVENT_REFRESH_UI
                // and shows a toast. Any other code shows nothing, and parse errors are only
                // printed.
                if (ajaxMessageInfo != null && ajaxMessageInfo.getCode().equals("000")) {
                    EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
                    ToastUtil.DisplayToast(this, "头像上传成功!");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (type == 222) {
            Log.i("TTSS", "修改出生日期");
            try {
                Gson gson = new Gson();
                ReasultBean ajaxMessageInfo = gson.fromJson(s, ReasultBean.class);
                // For type 222, a "000" code opens the success dialog with the returned data and
                // the action EVENT_MODIFY_USER_INFO, which onEventMainThread also matches. Any
                // other code shows the data as a toast. An exception while parsing or reading the
                // result shows the fixed error toast instead.
                if (ajaxMessageInfo != null && ajaxMessageInfo.getCode().equals("000")) {
                    DialogUtil.showSuccessDialog(this, ajaxMessageInfo.getData(), "EVENT_MODIFY_USER_INFO");
                } else {
                    ToastUtil.DisplayToast(this, "" + ajaxMessageInfo.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "出生年月返回内容异常!");
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends event delivery, so the bus no longer keeps a reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
