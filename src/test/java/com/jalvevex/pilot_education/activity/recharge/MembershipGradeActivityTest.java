/*
 * Logs in as a second account and checks that the membership-grade screen shows that user's grade
 * and both balances as the local backend stores them.
 */
package com.jalvevex.pilot_education.activity.recharge;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MembershipGradeActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void showsTheUsersGradeAndBalances() throws Exception {
        // A different account from the one the other recharge tests use; its grade is "教师".
        logIn("13800000002", "abc123");
        MembershipGradeActivity activity = Robolectric.buildActivity(MembershipGradeActivity.class).setup().get();
        TextView grade = (TextView) activity.findViewById(R.id.grade_identity_tv);

        // Only the grade is awaited, and the two balances are then read at once, so they are
        // expected to be filled by the same server answer.
        assertTrue(waitFor(() -> "教师".equals(grade.getText().toString())));
        assertEquals("0.00", ((TextView) activity.findViewById(R.id.grade_balance_tv)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.grade_class_balance_tv)).getText().toString());
    }
}
