/*
 * Tests the free-trial booking form SaveStudentArchivesOrderActivity and the logged-out path to
 * it. The first test logs in and builds the form with an empty goods list plus a goods id and
 * student type. It fills the public fields and checks that submit stores one booking on the server
 * and shows a success dialog. It then checks that confirming the dialog finishes the form with
 * RESULT_OK. The second test never logs in; it taps buy-now on YuYueCourseDetailActivity and
 * checks that a login prompt appears and no screen starts.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.latestDialogMessage;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.YuYueCourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SaveStudentArchivesOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The booking detail's buy-now for free-trial course 406, as it starts this form. */
    @Test
    public void bookingIsRecordedAndTheFormClosesWithOk() throws Exception {
        logIn("13800000001", "123456");
        // The goods list is empty. The course travels as the goods id extra instead, and the
        // stored booking carries that id.
        Intent intent = new Intent()
                .putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, new ArrayList<>())
                .putExtra(Constant.CONFIG_INENT_IS_CASH_BACK, true)
                .putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, true)
                .putExtra(Constant.CONFIG_INTENT_GOODS_ID, "406")
                .putExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE, "免费试听");
        SaveStudentArchivesOrderActivity form = Robolectric.buildActivity(SaveStudentArchivesOrderActivity.class, intent).setup().get();
        form.save_person_name_Et.setText("李小明");
        form.save_person_sex_Et.setText("男");
        form.save_person_grade_Et.setText("三年级");
        form.save_person_family_Et.setText("汉族");
        form.save_person_province_date_Et.setText("安徽合肥");
        form.save_person_address_date_Et.setText("合肥市蜀山区");
        form.save_person_in_school_Et.setText("李建国");
        form.save_person_attend_school_Et.setText("合肥师范附小三(2)班");
        form.save_person_attend_course_Et.setText("美术");
        form.save_person_type_Et.setText("小班制");
        form.save_person_jion_time_Et.setText("2026-04-01");
        form.save_person_phone_Et.setText("13800000001");
        form.save_person_qq_Et.setText("10001");
        form.save_person_wx_Et.setText("liming_01");
        form.save_person_remarks_Et.setText("周末上课");
        click(form.findViewById(R.id.register_Btn));

        // The dialog appears only after the server replies, so the test waits for it.
        // latestDialogMessage reads the most recent dialog.
        assertTrue(waitFor(() -> "预约成功,我们会尽快与您联系".equals(latestDialogMessage())));
        // Index 0: the first booking stored, so this test expects none stored before its submit.
        JsonObject booking = MineEndpoints.stored("free_listens").get(0).getAsJsonObject();
        assertEquals("406", booking.get("goods_id").getAsString());
        assertEquals("李小明", booking.get("name").getAsString());
        assertEquals("小班制", booking.get("personal_class").getAsString());
        // Confirming the dialog is what finishes the form and sets its result.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void loggedOutBuyNowAsksToLogIn() {
        // This test never calls logIn, so the detail screen runs with no user logged in.
        YuYueCourseDetailActivity detail = Robolectric.buildActivity(YuYueCourseDetailActivity.class,
                new Intent().putExtra(Constant.CONFIG_INTENT_ID, "406")).setup().get();
        shadowOf(detail).getNextStartedActivity(); // its storage permission request
        click(detail.findViewById(R.id.bottom_buy_now_linear));

        assertEquals("您还未登录,请先登录", latestDialogMessage());
        // Null shows the buy-now tap starts no screen, neither the form nor any other. Only the
        // dialog appears.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
