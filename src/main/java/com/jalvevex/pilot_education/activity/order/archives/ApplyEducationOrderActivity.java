/*
 * Collects a student's personal record and passes it, with the order data it was started with, to
 * OrderImmediateActivity. onCreate binds the views and registers on EventBus. It then builds a
 * date-only picker and reads the cart items and attributes from the starting Intent. The
 * birth-date row opens the picker, which writes the chosen day back into the form. register checks
 * the required fields in a fixed order and, once all are filled, packs them into a StudentInfoBean
 * and starts the order screen for a result. A network reply with code 207 opens a dialog given an
 * action string; an EventBean carrying that string ends this screen with RESULT_OK. EventBus
 * unregistration in onDestroy balances the registration in onCreate.
 */
package com.jalvevex.pilot_education.activity.order.archives;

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

public class ApplyEducationOrderActivity extends BaseActivity {
	@InjectView(R.id.archives_person_name_Et)
	EditText archives_person_name_Et;
	
	@InjectView(R.id.archives_person_sex_Et)
	EditText archives_person_sex_Et;
	
	@InjectView(R.id.archives_person_grade_Et)
	EditText archives_person_grade_Et;
	
	@InjectView(R.id.archives_person_family_Et)
	TextView archives_person_family_Et;
	
	@InjectView(R.id.archives_person_birth_date_Et)
	TextView archives_person_birth_date_Et;
	
	@InjectView(R.id.archives_person_attend_course_Et)
	TextView archives_person_attend_course_Et;
	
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
	 * Replaced in initIntent by whatever the starting Intent carries. If that extra is absent,
	 * getSerializableExtra yields null and null is forwarded to the order screen.
	 */
	private List<LableBean> getAttrList = new ArrayList<>();
	/**
	 * Same as getAttrList: overwritten from the Intent, and null when the extra is missing.
	 */
	private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();
    private User mUser = null;
    private Boolean isCashBack = false;
    private Boolean isBuyNowFromGoodsDetail = false;
	private String mTimeType;
	private TimePickerView m_timePicker;
	private String mVoteType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_education_specialist);
		// Must follow setContentView, because the injector looks every view up in the content view
		// just set.
		ButterKnife.inject(this);
		// Needed for onEventMainThread to receive EventBean posts. onDestroy removes this
		// registration, so the activity does not keep receiving events after it is destroyed.
		EventBus.getDefault().register(this);
		initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
		// The picker must exist before the birth-date row can be tapped, since birth_date calls
		// show() on it without a null check.
		initTimePicker();
		initIntent();
	}

	private void initIntent() {
		// Unchecked cast: the extra is expected to be a List of cart entries. Any other
		// serializable type only fails later, where an element is used.
		getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
		getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
		initBaseView();
		setBaseTitle("在校学生个人档案表", 0);
	}

	private void initTimePicker() {
		// The six flags select year, month, day, hour, minute and second, so only a calendar date
		// can be picked.
		m_timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// Fills the read-only birth-date field; register later rejects an empty value
				// here, so picking a date is the only way past that check.
				archives_person_birth_date_Et.setText(getTime(date));
			}
		}).setType(new boolean[]{true, true, true, false, false, false}).build();
	}

	// TIME FORMAT
	private String getTime(Date date) {
		Log.d("getTime()", "choice date millis: " + date.getTime());
		// The pattern gives a four-digit year, then a two-digit month and day joined by hyphens,
		// taken in the device's default time zone. A new formatter is built on each call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	@OnClick(R.id.archives_person_birth_date_rl)
	public void birth_date() {
		mTimeType = "birth_date";
		// Closes any open soft keyboard first so it does not cover the picker that opens next.
		hideKeyboard();
		m_timePicker.show();
	}

	private void hideKeyboard() {
		// peekDecorView returns null before the window's decor exists, and the token is null while
		// the view is detached. Either case skips hiding, which would otherwise need a valid
		// token.
		View v = getWindow().peekDecorView();
		if (v != null && v.getWindowToken() != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	@OnClick(R.id.register_Btn)
	public void register() {
		// getText() on these views does not return null, so every string is at worst empty, which
		// the checks below treat as missing.
		String name = archives_person_name_Et.getText().toString();
		String sex = archives_person_sex_Et.getText().toString();
		String grade = archives_person_grade_Et.getText().toString();
		String person_family = archives_person_family_Et.getText().toString();
		String birth_date = archives_person_birth_date_Et.getText().toString();

		String province = archives_person_province_date_Et.getText().toString();
		String address_date = archives_person_address_date_Et.getText().toString();
		String parents = archives_person_in_school_Et.getText().toString();
		String  attend_school = archives_person_attend_school_Et.getText().toString();

		String attend_course = archives_person_attend_course_Et.getText().toString();

		String phone = archives_person_phone_Et.getText().toString();
		String parents_phone = archives_person_major_Et.getText().toString();
		String qq = archives_person_qq_Et.getText().toString();
		String wx = archives_person_wx_Et.getText().toString();
		String major = archives_person_major_Et.getText().toString();
		String remark = archives_person_remarks_Et.getText().toString();

		// Only the first empty required field is reported, one toast per tap. For example, with a
		// name entered and grade blank, only the grade message shows. attend_course, qq, wx, major
		// and remark are never checked and may stay empty.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.DisplayToast(this, "请输入您的姓名!");
		} else if (TextUtils.isEmpty(grade)) {
			ToastUtil.DisplayToast(this, "请输入您的年纪!");
		} else if (TextUtils.isEmpty(sex)) {
			ToastUtil.DisplayToast(this, "请输入您的性别!");
		} else if (TextUtils.isEmpty(person_family)) {
			ToastUtil.DisplayToast(this, "请输入您的族别!");
		} else if (TextUtils.isEmpty(birth_date)) {
			ToastUtil.DisplayToast(this, "请选择您的出生年月!");
		}else if (TextUtils.isEmpty(province)) {
			ToastUtil.DisplayToast(this, "请选择您的籍贯!");
		} else if (TextUtils.isEmpty(address_date)) {
			ToastUtil.DisplayToast(this, "请输入您现在的住址!");
		} else if (TextUtils.isEmpty(parents)) {
			ToastUtil.DisplayToast(this, "请输入您的家长姓名!");
		} else if (TextUtils.isEmpty(attend_school)) {
			ToastUtil.DisplayToast(this, "请选择您的就读学校及班级!");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtil.DisplayToast(this, "请输入您的联系电话!");
		} else if (TextUtils.isEmpty(parents_phone)) {
			ToastUtil.DisplayToast(this, "请输入您父母联系电话!");
		} else {
			// All arguments are Strings, so a swapped position still compiles. The order must
			// match the StudentInfoBean constructor.
			StudentInfoBean studentInfoBean = new StudentInfoBean(name,sex,grade,person_family,birth_date,province,address_date,
					parents,attend_school,attend_course,phone,parents_phone,qq,wx,major,remark);
			// The two lists from the starting Intent are passed on under the same keys, so the
			// order screen reads them just as this screen did.
			Intent intent = new Intent(ApplyEducationOrderActivity.this, OrderImmediateActivity.class);
			intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) getBeanList);
			intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) getAttrList);
			// Both flags are passed as the literal true, not from isCashBack or
			// isBuyNowFromGoodsDetail.
			intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK,true);
			intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW,true);
			// This compiles only because StudentInfoBean is Serializable or Parcelable, the types
			// putExtra accepts for an object.
			intent.putExtra(Constant.CONFIG_INENT_STUDENT_INFO_REMARK, studentInfoBean);
			LogsUtil.normal("studentInfoBean" + studentInfoBean.getName());
			intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE,"学历深造");
			// The order screen's result comes back under request code 133.
			startActivityForResult(intent, 133);
		}
	}
	/**
	 * EventBus calls a method with this name on the main thread for each posted EventBean. It only
	 * acts when the action matches the string given to the success dialog in getResult, then
	 * returns RESULT_OK to this screen's caller.
	 */
	public void onEventMainThread(EventBean bean) {
		if (bean.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO") ) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void getResult(String result, int code) {
		// The base handling runs first, then any progress dialog is closed, whatever code arrived.
		super.getResult(result, code);
		closeProcessDialog();
		// For this code, a toast appears when the JSON does not parse to an object or its code is
		// not "000".
		if (code == Constant.API_GET_PHONE_CODE_SUCCESS) {
			Gson gson = new Gson();
			CodeBean data = gson.fromJson(result, CodeBean.class);
			if (data != null && data.getCode().equals("000")) {

			} else {
				ToastUtil.DisplayToast(ApplyEducationOrderActivity.this,"数据解析异常!");
			}
		}

		// 207 is compared as a bare number. Any non-null parsed body counts as success and opens
		// the dialog.
		if (code == 207) {
			Gson gson = new Gson();
			RegisterSucessBean data = gson.fromJson(result, RegisterSucessBean.class);
			if (data != null ) {
				// The last argument is the action that onEventMainThread waits for, so both
				// strings must stay identical.
				DialogUtil.showRechargeSuccessDialog(ApplyEducationOrderActivity.this, "注册成功", "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
			} else {
				ToastUtil.DisplayToast(ApplyEducationOrderActivity.this,"数据解析异常!");
			}
		}




	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters after the base teardown. This ends the EventBus registration made in
		// onCreate.
		EventBus.getDefault().unregister(this);
	}

}
