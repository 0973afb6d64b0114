/*
 * Collects a skill specialist student's archive form and forwards it, together with the cart items
 * and attributes from the launching intent, to the order screen. onCreate inflates and binds the
 * layout, registers with EventBus, builds one shared date picker and reads the intent extras. Each
 * date row stores its kind in mTimeType before showing the picker, and the picker callback reads
 * mTimeType to decide which TextView to fill. register checks name and sex, packs all fourteen
 * fields into a StudentInfoBean and starts OrderImmediateActivity. A bus event with the
 * register-success action sets RESULT_OK and closes the screen, while getResult handles network
 * responses.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.order.OrderImmediateActivity;
import com.jalvevex.pilot_education.bean.CodeBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.RegisterSucessBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;
import com.jalvevex.pilot_education.bean.StudentInfoBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Desc 技能专科生档案表
 */
public class ApplySkillOrderActivity extends BaseActivity {


    @InjectView(R.id.archives_person_name_Et)
    EditText archives_person_name_Et;
    @InjectView(R.id.archives_person_sex_Et)
    EditText archives_person_sex_Et;
    @InjectView(R.id.archives_person_family_Et)
    TextView archives_person_family_Et;
    @InjectView(R.id.archives_person_birth_date_Et)
    TextView archives_person_birth_date_Et;
    @InjectView(R.id.archives_person_attend_time_Et)
    TextView archives_person_attend_time_Et;
    @InjectView(R.id.archives_person_province_date_Et)
    EditText archives_person_province_date_Et;
    @InjectView(R.id.archives_person_address_date_Et)
    EditText archives_person_address_date_Et;
    @InjectView(R.id.archives_person_in_school_Et)
    EditText archives_person_in_school_Et;
    @InjectView(R.id.archives_person_attend_school_Et)
    EditText archives_person_attend_school_Et;
    @InjectView(R.id.archives_person_phone_Et)
    EditText archives_person_phone_Et;
    @InjectView(R.id.archives_person_qq_Et)
    EditText archives_person_qq_Et;
    @InjectView(R.id.archives_person_wx_Et)
    EditText archives_person_wx_Et;
    @InjectView(R.id.archives_person_major_Et)
    EditText archives_person_major_Et;
    @InjectView(R.id.archives_person_remarks_Et)
    EditText archives_person_remarks_Et;


    private boolean mFollow_yes = false;
    /**
     * Starts as an empty list but is replaced in initIntent by the intent extra, which becomes
     * null when the launching intent did not carry that extra.
     */
    private List<LableBean> getAttrList = new ArrayList<>();
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    private User mUser = null;
    private Boolean isCashBack = false;
    private Boolean isBuyNowFromGoodsDetail = false;
    private String mVoteType;
    /**
     * One picker serves both date rows; mTimeType tells its callback which row opened it.
     */
    private TimePickerView m_timePicker;
    /**
     * Holds "birth_date" or "attand_date"; before the first row click it is null and a selected
     * date is ignored.
     */
    private String mTimeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_skill_specialist);
        // Must follow setContentView, because the injector searches the inflated layout and fails
        // on any missing id.
        ButterKnife.inject(this);
        // Registration is what lets onEventMainThread receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        // The picker is built before any click can occur, so birth_date and attand_date always
        // find m_timePicker set.
        initTimePicker();
        initIntent();

    }

    private void initIntent() {
        // Unchecked cast of the extra; a missing extra yields null rather than an empty list.
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>)
                getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);

        initBaseView();

        setBaseTitle("技能专科个人档案表", 0);
    }

    /**
     * @desc 初始化时间选择弹框
     */
    private void initTimePicker() {
        //时间选择器
        m_timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The string compare is written constant-first, so a null mTimeType simply matches
                // neither branch.
                if ("birth_date".equals(mTimeType)) {
                    archives_person_birth_date_Et.setText(getTime(date));
                } else if ("attand_date".equals(mTimeType)) {
                    archives_person_attend_time_Et.setText(getTime(date));
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .build();
    }

    /**
     * @desc 获取时间
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = null;
        // Produces a zero-padded four-digit year, two-digit month and two-digit day joined by
        // hyphens, using the device's default time zone; a new formatter is made on each call.
        format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }

    /**
     * @desc 选择生日时间
     */
    @OnClick(R.id.archives_person_birth_date_rl)
    public void birth_date() {
        mTimeType = "birth_date";
        // The keyboard is hidden before showing the picker so that an open soft keyboard from one
        // of the EditTexts does not remain over it.
        hideKeyboard();
        m_timePicker.show();
    }

    /**
     * @desc 选择 archives_person_attend_time_Et 的日期
     */
    @OnClick(R.id.archives_person_attand_date_rl)
    public void attand_date() {
        mTimeType = "attand_date";
        hideKeyboard();
        m_timePicker.show();
    }

    /*
    * @desc 隐藏软键盘
    * */
    private void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and the token is null when
        // not attached; both are checked before asking the input manager.
        View v = this.getWindow().peekDecorView();
        if (null != v && null != v.getWindowToken()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.register_Btn)
    public void register() {
        // All fields are read before validation; empty optional fields pass on as empty strings.
        String name = archives_person_name_Et.getText().toString();
        String sex = archives_person_sex_Et.getText().toString();
        String person_family = archives_person_family_Et.getText().toString();
        String birth_date = archives_person_birth_date_Et.getText().toString();
        String province = archives_person_province_date_Et.getText().toString();
        String address_date = archives_person_address_date_Et.getText().toString();
        String in_school = archives_person_in_school_Et.getText().toString();
        String attend_school = archives_person_attend_school_Et.getText().toString();
        String attend_time = archives_person_attend_time_Et.getText().toString();
        String phone = archives_person_phone_Et.getText().toString();
        String qq = archives_person_qq_Et.getText().toString();
        String wx = archives_person_wx_Et.getText().toString();
        String major = archives_person_major_Et.getText().toString();
        String remark = archives_person_remarks_Et.getText().toString();

        // Only name and sex are required, and the chain reports just the first one found empty;
        // any other field may be blank.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.DisplayToast(ApplySkillOrderActivity.this, "请输入您的姓名!");
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtil.DisplayToast(ApplySkillOrderActivity.this, "请输入您的性别!");
        } else {

            // Arguments are positional, so their order must match the StudentInfoBean constructor
            // exactly.
            StudentInfoBean studentInfoBean = new StudentInfoBean(name, sex, person_family,
                    birth_date, province, address_date, in_school, attend_school, attend_time,
                    phone, qq, wx, major, remark);

            Intent intentSubmitOrder = new Intent(ApplySkillOrderActivity.this, OrderImmediateActivity.class);
            // The lists received from the launching intent are passed on unchanged, including null
            // if they were absent.
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) getBeanList);
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) getAttrList);
            // Cash-back and buy-now are always sent as true; the isCashBack and
            // isBuyNowFromGoodsDetail fields are not consulted.
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_STUDENT_INFO_REMARK, studentInfoBean);
            LogsUtil.normal("studentInfoBean" + studentInfoBean.getName());
            intentSubmitOrder.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "技能专科");
            startActivityForResult(intentSubmitOrder, 133);
        }
    }


    /**
     * By EventBus's naming convention this handler runs on the main thread, so it may finish the
     * activity directly.
     */
    public void onEventMainThread(EventBean event) {
        // This is the same action string handed to the success dialog in getResult.
        if (event.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")) {
            // setResult comes before finish so the result is set when the activity closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int resultCode) {
        super.getResult(result, resultCode);
        // The progress dialog is closed for every response code, before any parsing.
        closeProcessDialog();


        if (resultCode == Constant.API_GET_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean codeBean = gson.fromJson(result, CodeBean.class);
            // Only the failure path acts; a parsed code of "000" leaves the screen unchanged.
            if (codeBean == null || !codeBean.getCode().equals("000")) {
                ToastUtil.DisplayToast(ApplySkillOrderActivity.this, "数据解析异常!");
            }
        }

        if (resultCode == 207) {
            Gson gson = new Gson();
            RegisterSucessBean registersucessBean = gson.fromJson(result, RegisterSucessBean.class);
            // Any non-null parse counts as success; the bean's contents are not inspected before
            // the dialog is shown.
            if (registersucessBean != null) {
                DialogUtil.showRechargeSuccessDialog(ApplySkillOrderActivity.this, "注册成功",
                        "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            } else {
                ToastUtil.DisplayToast(ApplySkillOrderActivity.this, "数据解析异常!");
            }

        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregistering in onDestroy balances the registration in onCreate, so the finished
        // activity stops receiving bus events.
        EventBus.getDefault().unregister(this);
    }
}
