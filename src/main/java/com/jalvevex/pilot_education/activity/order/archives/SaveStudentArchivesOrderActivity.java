/*
 * Collects a student's archive form and submits it together with an order's goods id. onCreate
 * inflates the layout, binds the views and registers with EventBus, then builds a date picker and
 * a two-entry picker that write into the join-time and tutoring-type text views; initIntent reads
 * the order extras and the stored user. register checks the fields and passes a StudentInfoBean to
 * the submit call. getResult handles the reply: a success dialog receives the action
 * EVENT_CLOSE_WASH_CLOTH, the same action onEventMainThread answers by finishing with RESULT_OK,
 * and onDestroy undoes the EventBus registration.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.CodeBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.RegisterSucessBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.bean.StudentInfoBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 就读学生个人档案表
 */
public class SaveStudentArchivesOrderActivity extends BaseActivity {

    /**
     * These fields are package-visible rather than private because the injector assigns them
     * directly; they stay null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.save_person_name_Et)
    EditText save_person_name_Et;
    @InjectView(R.id.save_person_sex_Et)
    EditText save_person_sex_Et;
    @InjectView(R.id.save_person_grade_Et)
    EditText save_person_grade_Et;
    @InjectView(R.id.save_person_family_Et)
    EditText save_person_family_Et;
    /**
     * A TextView rather than an EditText: in this class its text is set only by the time picker
     * callback, which is opened from the save_person_jion_time_rl row.
     */
    @InjectView(R.id.save_person_jion_time_Et)
    TextView save_person_jion_time_Et;
    @InjectView(R.id.save_person_attend_course_Et)
    EditText save_person_attend_course_Et;
    @InjectView(R.id.save_person_type_Et)
    TextView save_person_type_Et;
    @InjectView(R.id.save_person_course_number_Et)
    EditText save_person_course_number_Et;
    @InjectView(R.id.save_person_province_date_Et)
    EditText save_person_province_date_Et;
    @InjectView(R.id.save_person_address_date_Et)
    EditText save_person_address_date_Et;
    @InjectView(R.id.save_person_in_school_Et)
    EditText save_person_in_school_Et;
    @InjectView(R.id.save_person_attend_school_Et)
    EditText save_person_attend_school_Et;
    @InjectView(R.id.save_person_phone_Et)
    EditText save_person_phone_Et;
    @InjectView(R.id.save_person_qq_Et)
    EditText save_person_qq_Et;
    @InjectView(R.id.save_person_wx_Et)
    EditText save_person_wx_Et;
    @InjectView(R.id.save_person_remarks_Et)
    EditText save_person_remarks_Et;
    private TimePickerView m_timePicker;
    String mTimeType = "";
    private OptionsPickerView pvNoLinkOptions;
    private boolean mFollow_yes = false;
    private List<LableBean> getAttrList = new ArrayList<>();
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    /**
     * Loaded from shared preferences in initIntent; register passes its id and token to the submit
     * call.
     */
    private User mUser = null;
    private String mgoods_id;
    /**
     * Built by register only after every checked field is non-empty, then passed to the submit
     * call.
     */
    private StudentInfoBean mStudentInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_student_archives);
        // Must come after setContentView, because the injector looks the ids up in the inflated
        // layout.
        ButterKnife.inject(this);
        // Makes onEventMainThread an event receiver; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // Both pickers are built before any click can reach jion_time or type, which call show on
        // them.
        initTimePicker();
        initNoLinkOptionsPicker();
        initIntent();

    }

    private void initIntent() {
        // Unchecked casts of serializable extras; when the intent lacks a key,
        // getSerializableExtra returns null and replaces the empty list set at declaration.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
        // The goods id that register later passes to the submit call.
        mgoods_id = getIntent().getStringExtra(Constant.CONFIG_INTENT_GOODS_ID);
        //初始化User
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        //初始化View
        initBaseView();
        setBaseTitle("就读学生个人档案表", 0);
    }


    private void initTimePicker() {

        // The listener writes the chosen day into save_person_jion_time_Et through getTime; the
        // setType array shows the year, month and day columns and hides hour, minute and second.
        m_timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                save_person_jion_time_Et.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();

    }

    /**
     * 选择辅导方式（一对一 / 小班制）
     */
    private void initNoLinkOptionsPicker() {
        // The picker reports the index of the chosen entry, so choosing index 1 gives options1 = 1
        // and the text "小班制"; the list is final because the listener reads it.
        final List<String> typeList = new ArrayList<>();
        typeList.add("一对一");
        typeList.add("小班制");

        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1 is used, because the picker is given a single flat list.
                String str = typeList.get(options1);
                save_person_type_Et.setText(str);
            }
        })
                .build();
        pvNoLinkOptions.setPicker(typeList);//添加数据源
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The yyyy-MM-dd pattern gives a zero-padded year-month-day string in the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.save_person_jion_time_rl)
    public void jion_time() {
        mTimeType = "jion_time";
        // Closes any soft keyboard left open by an EditText before the picker is shown.
        hideKeyboard();
        m_timePicker.show();
    }

    @OnClick(R.id.save_person_type_rl)
    public void type(){
        hideKeyboard();
        pvNoLinkOptions.show();
    }


    private void hideKeyboard() {//隐藏系统软键盘
        View v = getWindow().peekDecorView();
        // peekDecorView returns null when the window's decor has not been created, and the token
        // is null when the view is not attached; in either case the hide call is skipped, since it
        // needs a real token. The flag 0 passes no hide options.
        if ((v != null) && (v.getWindowToken() != null)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @OnClick(R.id.register_Btn)
    public void register(){
        // All sixteen values are read as plain strings; TextUtils.isEmpty treats only null and ""
        // as empty, so a field holding only spaces passes.
        String name = save_person_name_Et.getText().toString();
        String grade = save_person_grade_Et.getText().toString();
        String sex = save_person_sex_Et.getText().toString();
        String person_family = save_person_family_Et.getText().toString();
        String province = save_person_province_date_Et.getText().toString();
        String address_date = save_person_address_date_Et.getText().toString();
        String parents = save_person_in_school_Et.getText().toString();
        String attend_school = save_person_attend_school_Et.getText().toString();
        String attend_course = save_person_attend_course_Et.getText().toString();
        String jion_time = save_person_jion_time_Et.getText().toString();
        String type = save_person_type_Et.getText().toString();
        String course_number = save_person_course_number_Et.getText().toString();
        String phone = save_person_phone_Et.getText().toString();
        String qq = save_person_qq_Et.getText().toString();
        String wx = save_person_wx_Et.getText().toString();
        String remark = save_person_remarks_Et.getText().toString();
        // The checks run in a fixed order, and the first empty field stops the method with its own
        // toast. For example, a filled name with an empty grade shows only the grade prompt, even
        // if later fields are empty too. course_number is read but never checked, so it may be
        // empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.DisplayToast(this, "请输入您的姓名!");
        } else if (TextUtils.isEmpty(grade)) {
            ToastUtil.DisplayToast(this, "请输入您的年级!");
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtil.DisplayToast(this, "请输入您的性别!");
        } else if (TextUtils.isEmpty(person_family)) {
            ToastUtil.DisplayToast(this, "请输入您的族别!");
        } else if (TextUtils.isEmpty(province)) {
            ToastUtil.DisplayToast(this, "请选择您的籍贯!");
        } else if (TextUtils.isEmpty(address_date)) {
            ToastUtil.DisplayToast(this, "请输入您现在的住址!");
        } else if (TextUtils.isEmpty(parents)) {
            ToastUtil.DisplayToast(this, "请输入您的家长姓名!");
        } else if (TextUtils.isEmpty(attend_school)) {
            ToastUtil.DisplayToast(this, "请选择您的就读学校及班级!");
        } else if (TextUtils.isEmpty(attend_course)) {
            ToastUtil.DisplayToast(this, "请输入您的补习科目!");
        } else if (TextUtils.isEmpty(type)) {
            ToastUtil.DisplayToast(this, "请输入一对一或者小班制!");
        } else if (TextUtils.isEmpty(jion_time)) {
            ToastUtil.DisplayToast(this, "请选择您的报名时间!");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.DisplayToast(this, "请输入您的联系电话!");
        } else if (TextUtils.isEmpty(qq)) {
            ToastUtil.DisplayToast(this, "请输入您的QQ!");
        } else if (TextUtils.isEmpty(wx)) {
            ToastUtil.DisplayToast(this, "请输入您的微信!");
        } else if (TextUtils.isEmpty(remark)){
            ToastUtil.DisplayToast(this, "请输入您的备注!");
        } else {
            // The arguments follow the constructor's order, not the order of the checks: type
            // comes before jion_time, course_number comes after it, and the literal "major" fills
            // one slot that is not taken from the form.
            mStudentInfoBean = new StudentInfoBean(name,sex,grade,person_family,province,address_date,parents,
                    attend_school,attend_course,type,jion_time,course_number,phone,qq,wx,"major",remark);
            //提交学生档案信息
            postCommitUerInfoAddApi(mUser.getmId(),mUser.getmToken(),mgoods_id,mStudentInfoBean);
        }
    }


    public void onEventMainThread(EventBean bean) {
        // Only EVENT_CLOSE_WASH_CLOTH closes this screen; any other action is ignored.
        if (bean.getAction().equals("EVENT_CLOSE_WASH_CLOTH")) {
            // RESULT_OK is set before finish so that the calling screen receives it.
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void getResult(String path, int mIsSucess) {
        super.getResult(path, mIsSucess);
        // The progress dialog closes for every reply code, before the code is checked.
        closeProcessDialog();
        // For 288 the body is parsed as CodeBean. Only code "000" shows the success dialog, whose
        // action matches the one onEventMainThread closes on; a null parse shows the parse-error
        // toast, and so does any other code.
        if (mIsSucess == 288){
            Gson gson = new Gson();
            CodeBean tempBean = gson.fromJson(path, CodeBean.class);
            if (tempBean != null && tempBean.getCode().equals("000")) {
                DialogUtil.showSuccessDialog(this, tempBean.getData() + "", "EVENT_CLOSE_WASH_CLOTH");
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        // For 207, any non-null RegisterSucessBean shows the registration-success dialog with
        // EVENT_CONFIRM_REGISTER_SUCCESS_INFO, an action that onEventMainThread here does not act
        // on. The two ifs are separate checks, but one code can match only one of them.
        if (mIsSucess == 207){
            Gson gson = new Gson();
            final RegisterSucessBean temp = gson.fromJson(path,RegisterSucessBean.class);
            if (temp != null){
                DialogUtil.showRechargeSuccessDialog(this, "注册成功", "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            }else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus, so events sent after it is destroyed no longer
        // reach onEventMainThread.
        EventBus.getDefault().unregister(this);
    }
}
