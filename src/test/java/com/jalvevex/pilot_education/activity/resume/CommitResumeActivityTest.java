/*
 * Walks one full resume submission across several screens against the local backend. It loads the
 * stored resume, edits the person info and the advantage text, and adds one work entry and one
 * education entry. It then accepts the agreement, sends the resume for the job passed in as "7",
 * and reads the resume again. No screen is launched for real: open builds each screen from the
 * intent its caller started, and back hands the finished screen's result code and intent to the
 * caller. Every step therefore runs in the order a user would take, and the final read checks that
 * what was sent is what the backend now returns.
 */
package com.jalvevex.pilot_education.activity.resume;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.mine.ChangeNickNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommitResumeActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the caller and opens the screen that the click starts, from its intent. */
    private static Activity open(Activity caller, int view, Class<? extends Activity> screen) {
        click(caller.findViewById(view));
        // Only peeks at the started intent, so back can later take the same intent with
        // getNextStartedActivity and pair the result with it. Taking it here would leave back with
        // the next intent or null.
        Intent request = shadowOf(caller).peekNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /** Hands the finished screen's result back to the caller that started it. */
    private static void back(Activity caller, Activity screen) {
        // The screen must already have finished itself, so the result read from it is final.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivity(),
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Fills a one-field editor opened from the caller's row and confirms it. */
    private static void edit(Activity caller, int row, Class<? extends Activity> editor, int field, int confirm,
                             String value) {
        // Each edit opens the editor, fills its single field, confirms, and returns its result
        // before the next edit starts, so the caller collects the values one by one.
        Activity screen = open(caller, row, editor);
        ((EditText) screen.findViewById(field)).setText(value);
        click(screen.findViewById(confirm));
        back(caller, screen);
    }

    private static void pickDate(Activity screen, int view, int year, int month, int day) {
        click(screen.findViewById(view));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as the dates checked after each commit show.
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String row(ListView list, int position, int id) {
        // Rows are built fresh from the adapter, so they show the adapter's data even when the
        // list has not laid them out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storedResumeIsLoadedEditedAndSentWithTheTappedJob() throws Exception {
        Intent fromJobList = new Intent(RuntimeEnvironment.getApplication(), CommitResumeActivity.class)
                .putExtra(Constant.CONFIG_INTENT_ADD_RESUME, "7");
        CommitResumeActivity resume = Robolectric.buildActivity(CommitResumeActivity.class, fromJobList).setup().get();
        ListView works = (ListView) resume.findViewById(R.id.work_experience_lv);
        ListView edus = (ListView) resume.findViewById(R.id.educational_experience_lv);
        // Waits for both lists from the stored resume, one entry each, before any text is
        // compared.
        assertTrue(waitFor(() -> works.getAdapter().getCount() == 1 && edus.getAdapter().getCount() == 1));
        assertEquals("李明", text(resume, R.id.mine_nickname));
        assertEquals("五年少儿美术教学经验", text(resume, R.id.advantage_tv));
        assertEquals("合肥画室", row(works, 0, R.id.item_title_tv));

        Activity person = open(resume, R.id.edit_mod_resume, ResumeUserInfoActivity.class);
        assertEquals("13800000001", text(person, R.id.resume_phone_tv));
        edit(person, R.id.resume_name_rl, ChangeNickNameActivity.class, R.id.change_nick_et, R.id.save_btn, "李小明");
        click(person.findViewById(R.id.resume_save_btn));
        // The person screen is saved and returned before the resume's name is checked, so the new
        // name reaches the resume only through that result.
        back(resume, person);
        assertEquals("李小明", text(resume, R.id.mine_nickname));

        edit(resume, R.id.rl_mine1_advantage, AdvantagePostActivity.class, R.id.detail_content_et, R.id.confirm_Btn,
                "擅长素描与色彩教学");
        assertEquals("擅长素描与色彩教学", text(resume, R.id.advantage_tv));

        Activity work = open(resume, R.id.edit_mod_work_experience, ResumeJobExprienceInfoActivity.class);
        int[] workRows = {R.id.rl_mine1_job_type, R.id.rl_job_name, R.id.rl_mine3_company_name,
                R.id.rl_mine4_department, R.id.rl_mine6work_content, R.id.rl_mine7_work_achievement};
        String[] workValues = {"教育培训", "美术老师", "星星艺校", "教学部", "素描课", "学员获省级奖项"};
        // workRows and workValues are paired by index, so the two arrays must keep the same order
        // and length.
        for (int i = 0; i < workRows.length; i++) {
            edit(work, workRows[i], EditJobExprienceActivity.class, R.id.detail_content_et, R.id.confirm_Btn,
                    workValues[i]);
        }
        pickDate(work, R.id.work_time_start_Tv, 2021, 6, 1);
        pickDate(work, R.id.work_time_end_Tv, 2024, 11, 31);
        click(work.findViewById(R.id.commit_Btn));
        back(resume, work);
        // The new entry is added after the stored one, so it is at position 1.
        assertEquals(2, works.getAdapter().getCount());
        assertEquals("星星艺校", row(works, 1, R.id.item_title_tv));
        // Dates from the picker: (2021, 6, 1) and (2024, 11, 31) come out as 2021-07-01 and
        // 2024-12-31.
        assertEquals("2021-07-01 - 2024-12-31", row(works, 1, R.id.item_time_tv));
        assertEquals("美术老师  教育培训", row(works, 1, R.id.item_name_tv));

        Activity edu = open(resume, R.id.edit_mod_educational_experience, ResumeEduExprienceInfoActivity.class);
        int[] eduRows = {R.id.rl_mine1_school, R.id.rl_mine3_major, R.id.rl_mine4_education};
        String[] eduValues = {"中央美术学院", "油画", "硕士"};
        for (int i = 0; i < eduRows.length; i++) {
            edit(edu, eduRows[i], EditEduExprienceActivity.class, R.id.detail_content_et, R.id.confirm_Btn,
                    eduValues[i]);
        }
        ((EditText) edu.findViewById(R.id.school_achievement_et)).setText("毕业作品展金奖");
        pickDate(edu, R.id.work_time_start_Tv, 2018, 8, 1);
        pickDate(edu, R.id.work_time_end_Tv, 2021, 5, 30);
        click(edu.findViewById(R.id.commit_Btn));
        back(resume, edu);
        assertEquals(2, edus.getAdapter().getCount());
        assertEquals("油画  硕士", row(edus, 1, R.id.item_name_tv));

        // Pressing commit on the resume opens the agreement screen rather than sending right away.
        Activity agreement = open(resume, R.id.commit_Btn, InauguralAgreementActivity.class);
        WebView page = (WebView) agreement.findViewById(R.id.banner_wv);
        assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL().data.contains("应聘者保证所填简历真实有效")));
        // Ticks the agreement box, because the send button refuses to send until it is ticked.
        click(agreement.findViewById(R.id.login_remember_pwd_ll));
        click(agreement.findViewById(R.id.register_Btn));
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "已投递职位: 少儿美术老师".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(agreement.isFinishing());
        // Confirming the sent dialog closes both the agreement screen and the resume screen.
        assertTrue(resume.isFinishing());

        // The next read of the resume (我的简历 from the Mine tab) shows what was sent.
        CommitResumeActivity again = Robolectric.buildActivity(CommitResumeActivity.class).setup().get();
        ListView storedWorks = (ListView) again.findViewById(R.id.work_experience_lv);
        ListView storedEdus = (ListView) again.findViewById(R.id.educational_experience_lv);
        // Two entries in each list show that the added work and education entries were stored with
        // the resume.
        assertTrue(waitFor(() -> storedWorks.getAdapter().getCount() == 2 && storedEdus.getAdapter().getCount() == 2));
        assertEquals("李小明", text(again, R.id.mine_nickname));
        assertEquals("擅长素描与色彩教学", text(again, R.id.advantage_tv));
        assertEquals("星星艺校", row(storedWorks, 1, R.id.item_title_tv));
        assertEquals("中央美术学院", row(storedEdus, 1, R.id.item_title_tv));
    }
}
