/*
 * Checks the agreement screen's two local refusals before anything is sent: sending without the
 * box ticked, and sending with the box ticked but an empty advantage text. The screen is built
 * directly from an intent holding one work entry, one education entry, person info, an empty
 * advantage and job "7", as the resume screen would pass them. Refusal is shown by the toast text,
 * by AppClient.mCallback staying null, and by the screen staying open.
 */
package com.jalvevex.pilot_education.activity.resume;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.bean.ResumeEduExpriencebean;
import com.jalvevex.pilot_education.bean.ResumeJobExpriencebean;
import com.jalvevex.pilot_education.bean.ResumePersonInfobean;
import com.jalvevex.pilot_education.network.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InauguralAgreementActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void untickedAgreementOrMissingAdvantageSendsNothing() throws Exception {
        List<ResumeJobExpriencebean> works = new ArrayList<>();
        works.add(new ResumeJobExpriencebean("教育培训", "美术老师", "星星艺校", "教学部", "2021-07-01", "2024-12-31",
                "素描课", "学员获奖", ""));
        List<ResumeEduExpriencebean> edus = new ArrayList<>();
        edus.add(new ResumeEduExpriencebean("中央美术学院", "油画", "硕士", "2018-09-01", "2021-06-30", "金奖", ""));
        // The advantage extra is empty on purpose, so once the box is ticked the second click
        // reaches the advantage check.
        Intent fromResume = new Intent(RuntimeEnvironment.getApplication(), InauguralAgreementActivity.class)
                .putExtra(Constant.CONFIG_INTENT_JOB_EXPERIENCE_WORK_ALL, (ArrayList<ResumeJobExpriencebean>) works)
                .putExtra(Constant.CONFIG_INTENT_EDU_EXPERIENCE_EDU_ALL, (ArrayList<ResumeEduExpriencebean>) edus)
                .putExtra(Constant.CONFIG_INTENT_PERSON_INFO_ALL, new ResumePersonInfobean("", "李明", "男", "", "",
                        "13800000001", "", "", "", "", "", ""))
                .putExtra(Constant.CONFIG_INTENT_ADVANGE, "")
                .putExtra(Constant.CONFIG_INTENT_ADD_RESUME, "7");
        InauguralAgreementActivity agreement =
                Robolectric.buildActivity(InauguralAgreementActivity.class, fromResume).setup().get();
        WebView page = (WebView) agreement.findViewById(R.id.banner_wv);
        // The agreement page loads asynchronously, so the test waits for its text before clicking.
        // It then clears the callback field as a marker for any request sent afterwards.
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("就职协议")));
        AppClient.mCallback = null;

        click(agreement.findViewById(R.id.register_Btn));
        assertEquals("请勾选用户协议!", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);

        // The order of the checks is tested: the agreement tick is checked first, and only with it
        // ticked does the empty advantage produce its own message.
        click(agreement.findViewById(R.id.login_remember_pwd_ll));
        click(agreement.findViewById(R.id.register_Btn));
        assertEquals("请填写我的优势再提交", ShadowToast.getTextOfLatestToast());
        assertNull(AppClient.mCallback);
        // Neither refusal closes the screen.
        assertFalse(agreement.isFinishing());
    }
}
