/*
 * Tests ApplyEducationOrderActivity, a student-profile form that comes before the order screen for
 * a single buy-now line. An empty name stops it with a toast and starts nothing. A filled form
 * starts OrderImmediateActivity for a result, with the line's category as student type. Submitting
 * that screen sends the profile along with the order. The test then reads the saved order through
 * MineEndpoints to check the profile fields arrived under their server names.
 */
package com.jalvevex.pilot_education.activity.order.archives;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.order.OrderImmediateActivity;
import com.jalvevex.pilot_education.activity.order.OrderImmediateActivityTest;
import com.jalvevex.pilot_education.bean.LableBean;
import com.jalvevex.pilot_education.bean.ShopCartBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.MineEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ApplyEducationOrderActivityTest {

    /**
     * Built in setUp from the shared buy-now intent. The tests fill its public EditText fields
     * directly.
     */
    private ApplyEducationOrderActivity mActivity;

    /** Buy now on the course-with-student detail of course 405 ("成人继续教育"): one at its price. */
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        logIn("13800000001", "123456");
        // Every attribute field is a single space. Count 1 at 5000.0 gives the 5000.00 later sent
        // to payment.
        Intent intent = OrderImmediateActivityTest.buyNow(new ShopCartBean.DataEntity.DatasEntity("专升本学历班", 5000.0, -1, 1,
                5800.0, "学历深造", 405, "元/期", 4.8, "/files/goods_302.png", "0"), new LableBean(" ", " ", " ", " "));
        mActivity = Robolectric.buildActivity(ApplyEducationOrderActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void withoutANameNothingIsSubmitted() {
        // With every field empty, the toast raised is the name prompt, so the name check runs
        // first.
        click(mActivity.findViewById(R.id.register_Btn));

        assertEquals("请输入您的姓名!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void profileReachesTheStandInWithTheOrder() throws Exception {
        // The activity maps these fields onto the stored student object: the in_school field
        // becomes parent_name and the major field becomes parent_contact_number, as the final
        // assertions show.
        mActivity.archives_person_name_Et.setText("李明");
        mActivity.archives_person_sex_Et.setText("男");
        mActivity.archives_person_grade_Et.setText("大一");
        mActivity.archives_person_family_Et.setText("汉族");
        mActivity.archives_person_birth_date_Et.setText("2005-05-20");
        mActivity.archives_person_province_date_Et.setText("安徽合肥");
        mActivity.archives_person_address_date_Et.setText("合肥市蜀山区");
        mActivity.archives_person_in_school_Et.setText("李建国");
        mActivity.archives_person_attend_school_Et.setText("合肥学院");
        mActivity.archives_person_phone_Et.setText("13800000001");
        mActivity.archives_person_major_Et.setText("13900000009");
        mActivity.archives_person_qq_Et.setText("10001");
        mActivity.archives_person_wx_Et.setText("liming_01");
        click(mActivity.findViewById(R.id.register_Btn));

        // The profile screen starts the order screen for a result. Its student type extra equals
        // the sixth argument given to the line in setUp.
        Intent order = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals("学历深造", order.getStringExtra(Constant.CONFIG_INENT_ORDER_STUDENT_TYPE));
        // The order screen is built by hand from the recorded intent, then submitted like any
        // order.
        OrderImmediateActivity confirm = Robolectric.buildActivity(OrderImmediateActivity.class, order).setup().get();
        click(confirm.findViewById(R.id.order_submit_tv));
        assertTrue(waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null));
        assertEquals("5000.00", shadowOf(confirm).getNextStartedActivityForResult().intent.getStringExtra(Constant.CONFIG_INTENT_PAY_MONEY));

        // Index 3 is the order this submit added. The profile travels inside it as a nested
        // student object.
        JsonObject student = MineEndpoints.stored("orders").get(3).getAsJsonObject().getAsJsonObject("student");
        assertEquals("李明", student.get("name").getAsString());
        assertEquals("李建国", student.get("parent_name").getAsString());
        assertEquals("13900000009", student.get("parent_contact_number").getAsString());
        assertEquals("10001", student.get("qq").getAsString());
        assertEquals("liming_01", student.get("wechat").getAsString());
    }
}
