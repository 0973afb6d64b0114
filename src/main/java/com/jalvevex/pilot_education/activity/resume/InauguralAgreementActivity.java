/*
 * Shows an employment agreement in a web view and submits a résumé once the user ticks an
 * agreement box. onCreate binds views, reads the résumé parts carried by the launching intent,
 * renders the intent's text and then requests the agreement detail. getResult routes server
 * replies by type code: 201 replaces the page content and 300 shows a success dialog. register
 * checks the tick and each résumé part before posting. An EventBus event with the success action
 * ends the screen with a result.
 */
package com.jalvevex.pilot_education.activity.resume;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.EventBean;
import com.jalvevex.pilot_education.bean.InauguralAgreementBean;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.DialogUtil;
import com.jalvevex.pilot_education.util.LogsUtil;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InauguralAgreementActivity extends BaseActivity {

    @InjectView(R.id.banner_wv)
    WebView banner_wv;


    private String mAddResume;
    private String mAdvantage;


    private ResumePersonInfobean mResumePersonInfobean ;
    @InjectView(R.id.login_remember_pwd)
    ImageView login_remember_pwd;
    private String m_id = "";
    private User mUser = null;
    private String description ="暂无";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_inaugural_agreement);
        // Paired with the unregister in onDestroy; the class must keep a public onEvent method
        // such as onEventMainThread or EventBus rejects the registration.
        EventBus.getDefault().register(this);
        // Injection must precede loadIntent, which reads banner_wv.
        ButterKnife.inject(this);


        setTranslucentStatus(R.color.top_bar_bg);

        // Cached user whose id and token go with the submit in register.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        initWebView();
        loadIntent();

    }

    /**
     * Starts false, so register refuses to submit until the row has been tapped an odd number of
     * times.
     */
    boolean mAgreed = false;

    /**
     * Flips the flag and swaps the image together, so the picture always matches mAgreed.
     */
    @OnClick(R.id.login_remember_pwd_ll)
    public void toggleAgreement() {
        if (mAgreed) {
            mAgreed = false;
            login_remember_pwd.setImageResource(R.drawable.checkbox_normal);
        } else {
            mAgreed = true;
            login_remember_pwd.setImageResource(R.drawable.checkbox_pressed);
        }
    }



    @OnClick(R.id.register_Btn)
    public void register() {
        // Checks run in a fixed order and stop at the first failure with a toast: advantage text,
        // personal info, job list, education list, then the first job's type against a "not
        // filled" marker; later job entries are not checked.
        if (mAgreed) {
            if (TextUtils.isEmpty(mAdvantage)){
                ToastUtil.DisplayToast(this,"请填写我的优势再提交");
                return;
            }
            LogsUtil.normal("mAddResume"+mAddResume+"mAdvantage"+mAdvantage);
            if (mResumePersonInfobean==null){
                ToastUtil.DisplayToast(this, "请填写个人信息");
                return;
            }

            if (mResumeJobExprienceBack.size()==0){
                ToastUtil.DisplayToast(this, "请填写工作经历");
                return;
            }

            if (mEduExprienceBack.size()==0){
                ToastUtil.DisplayToast(this, "请填写教育经历");
                return;
            }

            if ("未填写".equals(mResumeJobExprienceBack.get(0).getJob_type())){

                ToastUtil.DisplayToast(this, "请填写工作经历");
                return;
            }

            // The progress dialog opened here is closed in getResult, which closes it for every
            // reply type.
            showProcessDialog();

            postCommitResumeApi(mUser.getmId(),mUser.getmToken(),mResumePersonInfobean,""+mAdvantage,mResumeJobExprienceBack,mEduExprienceBack,"",mAddResume);

        } else {
            ToastUtil.DisplayToast(this, "请勾选用户协议!");
        }
    }

    /**
     * Both lists start empty, but loadIntent replaces them with whatever the intent carries.
     */
    private List<ResumeJobExpriencebean> mResumeJobExprienceBack = new ArrayList<ResumeJobExpriencebean>();
    private List<ResumeEduExpriencebean> mEduExprienceBack = new ArrayList<>();
    private void loadIntent() {
        initBaseView();
        setBaseTitle("就职协议", 0);
        initBackButton(R.id.top_back_iv);

        // The casts are unchecked, so a list holding another element type fails only when an
        // element is read.
        mResumeJobExprienceBack = (List<ResumeJobExpriencebean>)getIntent().getSerializableExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL);
        mEduExprienceBack = (List<ResumeEduExpriencebean>)getIntent().getSerializableExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL);
        mResumePersonInfobean  =  (ResumePersonInfobean)getIntent().getSerializableExtra(Constant.CONFIG_INTENT_PERSON_INFO_ALL);
        mAdvantage = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADVANGE);
        mAddResume = getIntent().getStringExtra(Constant.CONFIG_INTENT_ADD_RESUME);



        // The intent's text is wrapped in a minimal page whose style stretches every image to the
        // web view's width. The concatenation yields body style margin:0.1;padding:0.1.
        description = getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL);
        final WebSettings settings = banner_wv.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
        String m_content_data = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:"+0.1+";padding:"+0.1+"'>" +
                description + "</body></html>";
        // With a null base URL, relative links or images in the text have nothing to resolve
        // against.
        banner_wv.loadDataWithBaseURL(null, m_content_data, "text/html", "utf-8", null);


        // Requested after the intent text is loaded, so the 201 branch of getResult draws over it.
        getInauguralgreementADetailApi("");

    }

    private void initWebView() {

    }

    /**
     * EventBus calls this on the main thread for each posted EventBean. Only the action string
     * that the success dialog is given finishes the screen, and -1 is Activity.RESULT_OK.
     */
    public void onEventMainThread(EventBean msg) {
        if (msg.getAction().equals("EVENT_CONFIRM_REGISTER_SUCCESS_INFO")) {

            setResult(-1);
            finish();
        }
    }

    @Override
    public void getResult(String result, int type) {
        // Closes the progress dialog first for any reply, including types this class ignores.
        super.getResult(result, type);
        closeProcessDialog();
        if (type == 201) {
            Gson gson = new Gson();
            try {
                // A malformed body or a missing data object throws and ends in the catch toast. An
                // empty body makes fromJson return null and takes the else branch.
                InauguralAgreementBean data = gson.fromJson(result, InauguralAgreementBean.class);
                if (data != null) {
                    String m_content = data.getData().getDescription();
                    final WebSettings settings = banner_wv.getSettings();
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    // Same wrapper as in loadIntent, but the style comes out as
                    // margin:0;padding:0.
                    String m_content_data = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:"+0+";padding:"+0+"'>" +
                            m_content + "</body></html>";
                    banner_wv.setScrollBarStyle(0);
                    banner_wv.getSettings().setDefaultTextEncodingName("UTF-8");
                    banner_wv.loadDataWithBaseURL(null, m_content_data, "text/html", "utf-8", null);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
        if (type==300){

            Gson gson = new Gson();
            try {
                ReasultBean data = gson.fromJson(result, ReasultBean.class);
                if (data != null) {
                    // The action string passed here is the one onEventMainThread checks, tying the
                    // dialog to closing this screen.
                    DialogUtil.showRechargeSuccessDialog(this, data.getData(), "EVENT_CONFIRM_REGISTER_SUCCESS_INFO");
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources; the null check covers injection never
        // having assigned it.
        if (banner_wv != null)
            banner_wv.destroy();
        EventBus.getDefault().unregister(this);
    }
}
