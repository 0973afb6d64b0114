/*
 * Edits one education entry of a résumé in a single text box and returns the trimmed text to the
 * caller as a result intent. An intent extra picks the entry: school, major or education level.
 * onCreate must inject the views before loadIntent runs, because loadIntent sets hints on the
 * injected box. When confirm runs, the same type string chooses which extra key carries the value
 * back.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

//学校 、 专业、 学历、
public class EditEduExprienceActivity extends BaseActivity {

    @InjectView(R.id.detail_title_et)
    EditText detail_title_et;
    @InjectView(R.id.detail_type_tv)
    TextView detail_type_tv;
    @InjectView(R.id.detail_content_et)
    EditText detail_content_et;
    @InjectView(R.id.detail_counts_tv)
    TextView detail_counts_tv;
    @InjectView(R.id.container)
    LinearLayout container;


    public static final int REQUEST_CODE = 2;
    public static final int REQUEST_BROWSER_CODE = 3;
    private ArrayList<String> albumlist = new ArrayList<String>();
    private ArrayList<String> selectedPhotos = new ArrayList<String>();
    private ArrayList<String> photos = null;
    private User mUser = null;
    String mName;
    String mChangeTypeInfo;
    private String mTypeId = "";
    private String mTypeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_experience_info_post);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        initBaseView();
        // This placeholder title does not last: loadIntent, which runs at the end of onCreate,
        // replaces it with the type string from the intent.
        setBaseTitle("我的优势", 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        loadIntent();
    }


    private void initView() {
        mUser = SharePreferenceUtils.getInstance(this).getUser();
    }

    private void loadIntent() {
        // A tailored hint is set only when the type is one of the three labels (school, major,
        // education level). Any other value, including null, keeps the layout's default hint.
        mChangeTypeInfo = getIntent().getStringExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_TYPE);
        if ("学校".equals(mChangeTypeInfo)) {
            detail_content_et.setHint("请输入您的学校名称");
        } else if ("专业".equals(mChangeTypeInfo)) {
            detail_content_et.setHint("请输入您学习的专业");
        } else if ("学历".equals(mChangeTypeInfo)) {
            detail_content_et.setHint("请输入您的学历");
        }
        String mName = getIntent().getStringExtra(Constant.CONFIG_INTENT_EDIT_JOB_EXPERIENCE_CONTENT_NAME);
        // The current value is shown as a hint, not as editable text, unless it is one of the two
        // labels meaning "not filled in" or "optional". A null extra also passes this test and
        // clears the hint.
        if (!"未填写".equals(mName) && !"选填".equals(mName)) {
            detail_content_et.setHint(mName);
        }
        initBaseView();
        setBaseTitle(mChangeTypeInfo, 0);
    }


    @OnClick(R.id.confirm_Btn)
    public void confirm() {
        // checkLogin comes from the base class. When it returns false, nothing further happens
        // here.
        if (checkLogin(this)) {
            String mContent = detail_content_et.getEditableText().toString().trim();
            // The text is trimmed first, so input made only of spaces counts as empty. In that
            // case only the toast is shown and the screen stays open.
            if (TextUtils.isEmpty(mContent)) {
                ToastUtil.DisplayToast(EditEduExprienceActivity.this, "内容不能为空");
            } else {
                Intent i = new Intent(EditEduExprienceActivity.this, ResumeUserInfoActivity.class);
                if ("学校".equals(mChangeTypeInfo)) {
                    i.putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_SCHOOL, mContent);
                } else if ("专业".equals(mChangeTypeInfo)) {
                    i.putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_MAJOR, mContent);
                } else if ("学历".equals(mChangeTypeInfo)) {
                    i.putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDUCATION, mContent);
                }
                // If the type matched none of the three labels, the result still reports RESULT_OK
                // but carries no extra.
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    public void onEventMainThread(EventBean data) {

    }


    @Override
    public void getResult(String tag, int successState) {
        super.getResult(tag, successState);
        closeUploadDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
