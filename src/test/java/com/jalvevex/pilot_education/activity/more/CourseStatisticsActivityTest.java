package com.jalvevex.pilot_education.activity.more;

import static com.jalvevex.pilot_education.TestSupport.logIn;
import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Checks the course statistics screen for a logged-in student. Once the courses load, the six
 * counter views show the first course's numbers. Tapping another course's name reloads all six
 * with that course's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseStatisticsActivityTest {

    /**
     * Assigned by the test before counters() reads from it.
     */
    private CourseStatisticsActivity mActivity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Joins the texts of the six counters in a fixed order, each followed by a space, then trims
     * the last space. For example, counts of 24, 10, 1, 2, 1 and 10 read as "24 10 1 2 1 10".
     */
    private String counters() {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.class_situation_yg_tv, R.id.class_situation_yx_tv, R.id.class_situation_kk_tv,
                R.id.class_situation_qj_tv, R.id.class_situation_cd_tv, R.id.class_situation_sy_tv}) {
            shown.append(((TextView) mActivity.findViewById(id)).getText()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void coursesLoadWithTheFirstCountersAndATappedCourseShowsItsOwn() throws Exception {
        logIn("13800000001", "123456");
        mActivity = Robolectric.buildActivity(CourseStatisticsActivity.class).setup().get();
        RecyclerView courses = (RecyclerView) mActivity.findViewById(R.id.recyclerview);
        // Waiting on the counters rather than on the list makes sure the first course's numbers
        // were fetched before the row count is checked.
        assertTrue(waitFor(() -> "24 10 1 2 1 10".equals(counters())));
        assertEquals(2, courses.getAdapter().getItemCount());

        TextView second = (TextView) rowOf(courses, 1).findViewById(R.id.lable_nameTv);
        assertEquals("声乐提高班", second.getText().toString());
        // Tapping the second course's name must switch all six counters to that course's numbers.
        second.performClick();
        assertTrue(waitFor(() -> "16 4 0 1 2 9".equals(counters())));
    }
}
