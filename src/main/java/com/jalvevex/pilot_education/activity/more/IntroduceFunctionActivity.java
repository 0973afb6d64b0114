/*
 * Shows a function-introduction page in a WebView. onCreate sets up the layout and title and reads
 * the saved user. loadData then opens a progress dialog and requests the content with the user's
 * id and token. getResult closes the dialog and, for tag 203, parses the response into ReasultBean
 * and loads its data string into the WebView; a null or unparseable response shows a toast.
 */
package com.jalvevex.pilot_education.activity.more;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.bean.ReasultBean;
import com.jalvevex.pilot_education.bean.User;
import com.jalvevex.pilot_education.util.SharePreferenceUtils;
import com.jalvevex.pilot_education.util.ToastUtil;

/*   介绍功能 */
public class IntroduceFunctionActivity extends BaseActivity{

    @InjectView(R.id.introduce_function_wv)
    WebView introduce_functionWv;

    /**
     * Read once in onCreate and must be set before loadData, which dereferences it.
     */
    private User mUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.top_bar_bg);
        initBaseView();
        String m_strAgreement = getResources().getText(R.string.class_schedule_card).toString();
        setBaseTitle("" + m_strAgreement, 0);
        initBackButton(R.id.top_back_iv);

        mUser = SharePreferenceUtils.getInstance(this).getUser();

        loadData();
    }

    private void loadData() {
        showProcessDialog();
        getIntroduceFunctionInfoAPI(mUser.getmId(), mUser.getmToken());
    }

    @Override
    public void getResult(String Result, int Tag) {
        // Closed on every call before the tag check, so an unrelated result also dismisses the
        // dialog.
        closeProcessDialog();
        super.getResult(Result, Tag);
        // Other tags are ignored here once the base class has handled them.
        if (Tag == 203) {
            if (Result != null) {
                Gson gson = new Gson();
                try {

                    ReasultBean mReasultBean = gson.fromJson(Result, ReasultBean.class);

                    // Despite the variable name, this value is passed to the WebView as HTML
                    // content, not as a URL.
                    final String m_h5Url = mReasultBean.getData() ;
                    Log.i("TTSS","IntroduceFunctionActivity----m_h5Url="+m_h5Url);
                    introduce_functionWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The encoding argument makes non-ASCII text decode as UTF-8.
                    introduce_functionWv.loadDataWithBaseURL(null, m_h5Url, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    // Parse failures are printed and reported to the user with a toast.
                    e.printStackTrace();
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                // Reached when the callback delivers a null result string, and it shows the same
                // message as a parse failure.
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
    }
}
