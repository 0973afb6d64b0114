/*
 * Collects a student's personal archive for an art course order and forwards it to
 * OrderImmediateActivity, together with the cart items and attributes this activity was started
 * with. onCreate inflates the layout, binds the views, registers with EventBus and builds a
 * year-month-day picker whose choice fills the birth date field; initIntent then reads the two
 * lists from the launching intent. register checks that name and sex are filled, packs all
 * thirteen fields into a StudentInfoBean and starts the order screen for a result. A matching
 * EventBus event makes the activity set RESULT_OK and finish, and onDestroy unregisters from the
 * bus.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
 * 姓名  性别   民族  出生年月  省份  地址
 */
public class ApplyArtSpecialistOrderActivity extends BaseActivity {

	private boolean mFollow_yes = false;

	// text
	@InjectView(R.id.archives_person_name_Et)
	EditText archives_person_name_Et;
	@InjectView(R.id.archives_person_sex_Et)
	EditText archives_person_sex_Et;
	@InjectView(R.id.archives_person_family_Et)
	TextView archives_person_family_Et;
	@InjectView(R.id.archives_person_birth_date_Et)
	TextView archives_person_birth_date_Et;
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

	/**
	 * Both lists are only read from the launching intent and passed on unchanged; if an extra is
	 * absent, getSerializableExtra returns null and replaces the empty list.
	 */
	private List<LableBean> getAttrList = new ArrayList<>();
	private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<>();

	private User mUser = null;

	private Boolean isCashBack = false;
	private Boolean isBuyNowFromGoodsDetail = false;// 是否点下了立即购买

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before ButterKnife.inject, which looks the views up in the
		// inflated layout, and initTimePicker must run before any tap on the birth date row,
		// because birth_date calls show on the picker.
		setContentView(R.layout.activity_apply_art_specialist);
		ButterKnife.inject(this);
		// Paired with the unregister in onDestroy; without it the bus would keep delivering events
		// to a destroyed activity.
		EventBus.getDefault().register(this);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.top_bar_bg);
		initTimePicker();
		initIntent();
	}

	private void initIntent() {
		getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
		getAttrList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_ATTR);
		initBaseView();
		setBaseTitle("艺术辅导个人档案表", 0);
	}

	private TimePickerView m_timePicker;

	private void initTimePicker() {
		// The picker is built once and reused; the setType flags show year, month and day and hide
		// hours, minutes and seconds, and each confirmed choice is written to the birth date field
		// as formatted by getTime.
		m_timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// 选中事件回调
				archives_person_birth_date_Et.setText(getTime(date));
			}
		}).setType(new boolean[]{true, true, true, false, false, false}).build();
	}

	private String getTime(Date date) {
		Log.d("getTime()", "choice date millis: " + date.getTime());

		// Formats in the default time zone and drops the time of day, so choosing 5 March 2001
		// gives 2001-03-05.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	@OnClick(R.id.archives_person_birth_date_rl)
	public void birth_date() {
		m_timePicker.show();
	}

	@OnClick(R.id.register_Btn)
	public void register() {

		String name = archives_person_name_Et.getText().toString();
		String sex = archives_person_sex_Et.getText().toString();
		String person_family = archives_person_family_Et.getText().toString();
		String birth_date = archives_person_birth_date_Et.getText().toString();
		String province = archives_person_province_date_Et.getText().toString();
		String address_date = archives_person_address_date_Et.getText().toString();
		String in_school = archives_person_in_school_Et.getText().toString();
		String attend_school = archives_person_attend_school_Et.getText().toString();
		String phone = archives_person_phone_Et.getText().toString();
		String qq = archives_person_qq_Et.getText().toString();
		String wx = archives_person_wx_Et.getText().toString();
		String major = archives_person_major_Et.getText().toString();
		String remark = archives_person_remarks_Et.getText().toString();

		// Only name and sex are required, and they are checked in that order, so a form missing
		// both shows just the name message; every other field may stay empty and is passed on as
		// an empty string.
		if (TextUtils.isEmpty(name)) {
			ToastUtil.DisplayToast(ApplyArtSpecialistOrderActivity.this, "请输入您的姓名!");
		} else if (TextUtils.isEmpty(sex)) {
			ToastUtil.DisplayToast(ApplyArtSpecialistOrderActivity.this, "请输入您的性别!");
		} else {

			StudentInfoBean studentInfoBean = new StudentInfoBean(name, sex, person_family, birth_date, province, address_date
					, in_school, attend_school, phone, qq, wx, major, remark);

			Intent intent = new Intent(this, OrderImmediateActivity.class);
			intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, (Serializable) getBeanList);
			intent.putExtra(Constant.CONFIG_INENT_ORDER_ATTR, (Serializable) getAttrList);
			// The cash back and buy now flags are sent as literal true rather than read from the
			// isCashBack or isBuyNowFromGoodsDetail fields.
			intent.putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true);

			// 是立即购买
			intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true);

			intent.putExtra(Constant.CONFIG_INENT_STUDENT_INFO_REMARK, studentInfoBean);

			LogsUtil.normal("studentInfoBean" + studentInfoBean.getName());

			intent.putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "艺术培训");

			// Started for a result with request code 133, so the order screen can report back to
			// this activity.
			startActivityForResult(intent, 133);
		}

	}

	// 接收注册成功的事件
	public void onEventMainThread(EventBean bean) {
		// This action string is the one handed to DialogUtil.showRechargeSuccessDialog in
		// getResult; on a match the activity reports RESULT_OK to its caller and closes, and any
		// other action is ignored.
		if (bean.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")) {
			setResult(RESULT_OK);
			finish();
		}
	}

	// 获取数据
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		closeProcessDialog();
		if (type == Constant.API_GET_PHONE_CODE_SUCCESS) {
			Gson gson = new Gson();
			CodeBean data = gson.fromJson(result, CodeBean.class);
			// A null parse, or any code other than 000, shows the parse error toast; a 000 code
			// does nothing further.
			if (data == null || !data.getCode().equals("000")) {
				ToastUtil.DisplayToast(ApplyArtSpecialistOrderActivity.this, "数据解析异常!");
			}
		}
		if (type == 207) {
			Gson gson = new Gson();
			RegisterSucessBean data = gson.fromJson(result, RegisterSucessBean.class);
			// Any non-null parse counts as success and opens the success dialog with the action
			// string that onEventMainThread waits for.
			if (data != null) {
				DialogUtil.showRechargeSuccessDialog(ApplyArtSpecialistOrderActivity.this, "注册成功"
						, "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
			} else {
				ToastUtil.DisplayToast(ApplyArtSpecialistOrderActivity.this, "数据解析异常!");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
