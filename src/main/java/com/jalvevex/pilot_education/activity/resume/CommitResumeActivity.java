/*
 * Shows and collects a user's resume (personal info, advantage text, work and education history)
 * and hands it to the next step. On start it requests the saved resume when the user is logged in,
 * and getResult's 301 branch fills the views and the submit lists from that reply. Each edit row
 * launches a sub-screen under its own request code. onActivityResult appends the returned work and
 * education entries and replaces the personal info and advantage text. register validates the
 * collected data in a fixed order and passes it to InauguralAgreementActivity. The screen closes
 * itself when the matching EventBus action arrives.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.interfaces.ItemMultClickListener;
import com.jalvevex.pilot_education.adpter.ResumeEduExperienceLvAdapter;
import com.jalvevex.pilot_education.adpter.ResumeJobExperienceLvAdapter;
import com.jalvevex.pilot_education.bean.CodeBean;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.ResumeDetailbean;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的简历
 */
public class CommitResumeActivity extends BaseActivity {
    @InjectView(R.id.imageView)
    ImageView imageView;
    @InjectView(R.id.minesexTv)
    TextView minesexTv;
    @InjectView(R.id.mine_nickname)
    TextView mine_nickname;
    @InjectView(R.id.advantage_tv)
    TextView advantage_tv;
    @InjectView(R.id.edit_mod_resume)
    LinearLayout editModResume;
    @InjectView(R.id.work_experience_lv)
    ListView workExperienceLv;
    @InjectView(R.id.edit_mod_work_experience)
    LinearLayout editModWorkExperience;
    @InjectView(R.id.educational_experience_lv)
    ListView educationalExperienceLv;
    @InjectView(R.id.edit_mod_educational_experience)
    LinearLayout editModEducationalExperience;
    @InjectView(R.id.commit_Btn)
    Button commitBtn;
    private TimePickerView m_timePicker;
    /**
     * Read from shared preferences in onCreate. loadData uses its id and token, so it must be set
     * before loadData runs.
     */
    private User mUser = null;
    private ResumeJobExperienceLvAdapter mResumeJobExperienceLvAdapter;
    private ResumeEduExperienceLvAdapter mResumeEduExperienceLvAdapter;
    /**
     * Backing list handed to the work-experience adapter in initAdapter.
     */
    private List<ResumeJobExpriencebean> dataEntities = new ArrayList<>();// 数据源
    private List<ResumeEduExpriencebean> mResumeEduExpriencebeen = new ArrayList();
    private ResumePersonInfobean mResumePersonInfobean;
    private ResumeDetailbean mResumeDetailbean;

    /**
     * These are the entries that register validates and sends on. They are filled from the server
     * reply and from each sub-screen result, and are kept apart from dataEntities, which backs the
     * adapter.
     */
    private List<ResumeJobExpriencebean> mResumeJobExprienceBack = new ArrayList<>();
    private List<ResumeEduExpriencebean> mEduExprienceBack = new ArrayList<>();

    /**
     * Request codes for startActivityForResult. They must stay distinct, because onActivityResult
     * tells the four sub-screens apart only by this value.
     */
    private static final int PERSON_USER_INFO = 17;
    private static final int JOB_EXPRIENCE = 19;
    private static final int EDUCATIONAL_EXPRIENCE = 20;
    private static final int ADVANTAGE = 18;
    /**
     * Set from the server reply, from the advantage sub-screen, and from the view text at submit
     * time.
     */
    private String mAdvantage;
    /**
     * Resume mode passed on to the next screen. It comes from the launching intent and is set to
     * "add" by the 405 reply.
     */
    private String mAddResume;
    private String mResumeId;//简历ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_commit_resume);
        // Injection must follow setContentView, since views are looked up in the inflated layout.
        // It must also precede initAdapter, which calls setAdapter on the injected list views.
        ButterKnife.inject(this);
        // This registration is paired with unregister in onDestroy, and it is what lets
        // onEventMainThread receive the finish event.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.top_bar_bg);
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        initBaseView();
        setBaseTitle("我的简历", 0);
        initBackButton(R.id.top_back_iv);
        initAdapter();
        // loadIntent runs before the request, so the mode read from the intent cannot overwrite an
        // "add" set by a 405 reply.
        loadIntent();
        // The fetch runs only when checkLogin passes. Otherwise the screen starts with empty lists
        // and no personal info, and register stops at its first failing check.
        if (checkLogin(this)) {
            loadData();
        }
    }

    /**
     * intent传参
     */
    private void loadIntent() {
        mAddResume = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADD_RESUME);//获取简历状态，改或者添加
    }

    /**
     * 网络获取信息
     */
    private void loadData() {
        // Requests the user's resume using the stored id and token. The reply is parsed in
        // getResult's 301 branch.
        postGetUerResumeInfoApi(mUser.getmId(), mUser.getmToken(), "");
    }

    /**
     * 适配器相关初始化
     */
    private void initAdapter() {
        // Both adapters start empty. Rows are added later through insert in onActivityResult and
        // through addAll in the 301 reply.
        mResumeJobExperienceLvAdapter = new ResumeJobExperienceLvAdapter(this, dataEntities);
        workExperienceLv.setAdapter(mResumeJobExperienceLvAdapter);
        mResumeJobExperienceLvAdapter.setItemClickListener(new ItemMultClickListener() {

            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int postion, int topOne) {

            }
        });
        mResumeEduExperienceLvAdapter = new ResumeEduExperienceLvAdapter(this, mResumeEduExpriencebeen);
        educationalExperienceLv.setAdapter(mResumeEduExperienceLvAdapter);
        mResumeEduExperienceLvAdapter.setItemClickListener(new ItemMultClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(int postion, int topOne) {

            }
        });
    }

    private void initTimePicker() {
        m_timePicker = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

    }

    /**
     * 修改个人信息
     */
    @OnClick(R.id.edit_mod_resume)
    public void edit_mod_resume() {
        Intent intent = new Intent(this, ResumeUserInfoActivity.class);
        // Passes the whole server reply so the editor can prefill. The value is null until the
        // resume fetch has returned and parsed.
        intent.putExtra(Constant.CONFIG_INTENT_RESUME_DETAIL_ALL, mResumeDetailbean);
        startActivityForResult(intent, PERSON_USER_INFO);

    }

    /**
     * 添加我的优势
     */
    @OnClick(R.id.rl_mine1_advantage)
    public void advantage() {
        Intent intent = new Intent(this, AdvantagePostActivity.class);
        // The reply is read in onActivityResult under ADVANTAGE and replaces the advantage text.
        startActivityForResult(intent, ADVANTAGE);
    }

    /**
     * 工作经历
     */
    @OnClick(R.id.edit_mod_work_experience)
    public void work_experience() {
        Intent intent = new Intent(this, ResumeJobExprienceInfoActivity.class);
        // Each returned job is appended rather than merged, so every completed visit adds one
        // entry.
        startActivityForResult(intent, JOB_EXPRIENCE);

    }

    /**
     * 教育经历
     */
    @OnClick(R.id.edit_mod_educational_experience)
    public void educational_experience() {
        Intent intent = new Intent(this, ResumeEduExprienceInfoActivity.class);
        // Returned entries are appended the same way as work entries.
        startActivityForResult(intent, EDUCATIONAL_EXPRIENCE);
    }

    /**
     * 提交
     */
    @OnClick(R.id.commit_Btn)
    public void register() {
        // Checks run in order and stop at the first failure: advantage text, personal info, at
        // least one work entry, at least one education entry, then the first work entry's job
        // type. The advantage is read from the view, so text set by either the server or the
        // sub-screen counts.
        mAdvantage = advantage_tv.getText().toString();
        if (TextUtils.isEmpty(mAdvantage)) {
            ToastUtil.DisplayToast(this, "请填写我的优势再提交");
            return;
        }
        // mResumePersonInfobean is set either by the 301 reply or by the personal-info sub-screen.
        // Until one of those happens, this branch fires.
        if (mResumePersonInfobean == null) {
            ToastUtil.DisplayToast(this, "请填写个人信息");
        } else if (mResumeJobExprienceBack.size() == 0) {
            ToastUtil.DisplayToast(this, "请填写工作经历");
        } else if (mEduExprienceBack.size() == 0) {
            ToastUtil.DisplayToast(this, "请填写教育经历");
        } else {
            // Only the first work entry is compared with the placeholder "未填写".
            if ("未填写".equals(mResumeJobExprienceBack.get(0).getJob_type())) {
                ToastUtil.DisplayToast(this, "请填写工作经历");
                return;
            }
            Intent intent = new Intent(this, InauguralAgreementActivity.class);
            // The casts succeed because both lists are ArrayList, which implements Serializable.
            intent.putExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL, (Serializable) mResumeJobExprienceBack);
            intent.putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL, (Serializable) mEduExprienceBack);
            intent.putExtra(Constant.CONFIG_INTENT_PERSON_INFO_ALL, mResumePersonInfobean);
            intent.putExtra(Constant.CONFIG_INTENT_ADVANGE, mAdvantage);
            // This is null when the launching intent had no such extra and no 405 reply set it.
            intent.putExtra(Constant.CONFIG_INTENT_ADD_RESUME, mAddResume);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks its own request code together with RESULT_OK, so a cancelled
        // sub-screen changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //工作经历
        if (requestCode == JOB_EXPRIENCE && resultCode == RESULT_OK) {
            ResumeJobExpriencebean mResumeJobExpriencebean = 
                    (ResumeJobExpriencebean) data.getSerializableExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL);
            // An entry with an empty job type is dropped. Accepted entries go to both the submit
            // list and the adapter, inserted at getCount() so they appear last.
            if (!mResumeJobExpriencebean.getJob_type().isEmpty()) {
                LogsUtil.normal("工作经历返回");
                mResumeJobExprienceBack.add(mResumeJobExpriencebean);
                mResumeJobExperienceLvAdapter.insert(mResumeJobExpriencebean, mResumeJobExperienceLvAdapter.getCount());
            }
        }
        if (requestCode == EDUCATIONAL_EXPRIENCE && resultCode == RESULT_OK) {
            ResumeEduExpriencebean resumeEduExpriencebean = (ResumeEduExpriencebean) data.getSerializableExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL);
            // Same rule as for work entries: an empty education field means nothing was entered.
            if (!resumeEduExpriencebean.getEducation().isEmpty()) {
                LogsUtil.normal("教育经历返回");
                mEduExprienceBack.add(resumeEduExpriencebean);
                mResumeEduExperienceLvAdapter.insert(resumeEduExpriencebean, mResumeEduExperienceLvAdapter.getCount());
            }
        }
        if (requestCode == ADVANTAGE && resultCode == RESULT_OK) {
            mAdvantage = data.getStringExtra(Constant.CONFIG_INTENT_ADVANGE);
            // On an empty reply the view keeps its old text, but mAdvantage is already
            // overwritten. register rereads the view, so the view text is what gets submitted.
            if (!mAdvantage.isEmpty()) {
                LogsUtil.normal("我的優勢返回");
                advantage_tv.setText(mAdvantage);
            }
        }
        //个人信息返回处理
        if (requestCode == PERSON_USER_INFO && resultCode == RESULT_OK) {
            // The field is replaced before the name check. A returned object with an empty name
            // therefore still passes register's personal-info check, while the views keep their
            // previous values.
            mResumePersonInfobean = (ResumePersonInfobean) data.getSerializableExtra(Constant.CONFIG_INTENT_PERSON_INFO_ALL);
            if (!mResumePersonInfobean.getName().isEmpty()) {
                //有返回信息才更新
                mine_nickname.setText(mResumePersonInfobean.getName());
                minesexTv.setText(mResumePersonInfobean.getSex());
                Glide.with(this).load(mResumePersonInfobean.getAvatar()).into(imageView);
            }
        }
    }

    /**
     * 注册成功
     */
    public void onEventMainThread(EventBean bean) {
        // Matches the action string that the 300 branch passes to the success dialog. When it
        // arrives, the screen reports RESULT_OK to its caller and closes.
        if (bean.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")) {
            this.setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getResult(String result, int Api) {
        super.getResult(result, Api);
        // Every empty JSON object in the reply becomes an empty string before parsing, so String
        // fields sent as {} still map through Gson. For example, {"data":{"sex":{}}} becomes
        // {"data":{"sex":""}}.
        String sub = result.replace("{}", "\"\"");
        // The progress dialog is closed for every reply, before any branch runs.
        closeProcessDialog();
        if (Api == Constant.API_GET_PHONE_CODE_SUCCESS) {
            Gson gson = new Gson();
            CodeBean data = gson.fromJson(sub, CodeBean.class);
            // A null parse or a code other than "000" only shows a toast. Nothing else is done
            // with this reply.
            if (data == null || !data.getCode().equals("000")) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if (Api == 300) {
            Gson gson = new Gson();
            ReasultBean data = gson.fromJson(sub, ReasultBean.class);
            if (data == null) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            } else {
                // The reply's data text is shown in a dialog tagged with the action that
                // onEventMainThread waits for.
                DialogUtil.showRechargeSuccessDialog(this,
                        data.getData(), "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
            }
        }
        //获取简历返回
        if (Api == 301) {
            Gson gson = new Gson();
            mResumeDetailbean = gson.fromJson(sub, ResumeDetailbean.class);
            if (mResumeDetailbean == null) {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            } else {
                // Concatenating with "" turns each value into a String, and a null field becomes
                // the text "null" rather than a null reference.
                mAdvantage = "" + mResumeDetailbean.getData().getAdvantage();
                mResumeId = "" + mResumeDetailbean.getData().getId();

                mine_nickname.setText(mResumeDetailbean.getData().getName());
                minesexTv.setText(mResumeDetailbean.getData().getSex());
                Glide.with(this).load(mResumeDetailbean.getData().getAvatar())
                        .into(imageView);
                advantage_tv.setText(mResumeDetailbean.getData().getAdvantage());

                // Building the personal-info object from the reply lets register pass its
                // personal-info check without the user opening the editor.
                mResumePersonInfobean = new ResumePersonInfobean(""
                        + mResumeDetailbean.getData().getAvatar(), "" + mResumeDetailbean.getData().getName(), ""
                        + mResumeDetailbean.getData().getSex(), ""
                        + mResumeDetailbean.getData().getWorktime(), mResumeDetailbean.getData().getBirthday(), ""
                        + mResumeDetailbean.getData().getContact_number(), ""
                        + mResumeDetailbean.getData().getAge(), mResumeDetailbean.getData().getHeight(), ""
                        + mResumeDetailbean.getData().getAddress(), ""
                        + mResumeDetailbean.getData().getIdentity_numaber(), mResumeDetailbean.getData().getIdentity_top(), ""
                        + mResumeDetailbean.getData().getIdentity_back());
                // Server work entries are copied into the submit list. They reach the list view
                // only through addAll after both loops.
                for (int i = 0; i < mResumeDetailbean.getData().getWork().size(); i++) {//工作经历
                    ResumeJobExpriencebean resumeJobExpriencebean = new ResumeJobExpriencebean("" + mResumeDetailbean.getData().getWork().get(i).getJob_type(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getJob_name(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getCompany_name(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getDepartment(),
                            mResumeDetailbean.getData().getWork().get(i).getWork_time_begin(),
                            mResumeDetailbean.getData().getWork().get(i).getWork_time_end(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getWork_content(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getWork_achievement(), ""
                            + mResumeDetailbean.getData().getWork().get(i).getId());
                    LogsUtil.normal(i + "ResumeJobExpriencebean" + mResumeDetailbean.getData().getWork().get(i).getJob_type());
                    mResumeJobExprienceBack.add(resumeJobExpriencebean);
                }
                for (int j = 0; j < mResumeDetailbean.getData().getEdu().size(); j++) {//教育经历
                    ResumeEduExpriencebean resumeEduExpriencebean = new ResumeEduExpriencebean(mResumeDetailbean.getData().getEdu().get(j).getSchool(), ""
                            + mResumeDetailbean.getData().getEdu().get(j).getMajor(), ""
                            + mResumeDetailbean.getData().getEdu().get(j).getEducation(),
                            mResumeDetailbean.getData().getEdu().get(j).getBegin_time(),
                            mResumeDetailbean.getData().getEdu().get(j).getEnd_time(),
                            mResumeDetailbean.getData().getEdu().get(j).getSchool_achievement(),
                           "" + mResumeDetailbean.getData().getEdu().get(j).getId());
                    mEduExprienceBack.add(resumeEduExpriencebean);
                    LogsUtil.normal(j + "ResumeJobExpriencebean" + mResumeDetailbean.getData().getEdu().get(j).getSchool());
                }
                // addAll is given the whole submit lists, which also hold any entries added from
                // sub-screens before this reply arrived.
                mResumeEduExperienceLvAdapter.addAll(mEduExprienceBack);
                mResumeJobExperienceLvAdapter.addAll(mResumeJobExprienceBack);
            }
        }
        if (Api == 405) {
            if (sub != null) {
                try {
                    // This reply is parsed as raw JSON rather than through Gson. Only a data value
                    // equal to "该用户无简历" changes state, switching the mode to "add". A reply
                    // without a data key throws JSONException, which is only printed.
                    JSONObject object = new JSONObject(sub);
                    String info = object.getString("data");
                    if ("该用户无简历".equals(info)) {
                        mAddResume = "add";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so EventBus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
