/*
 * Opens the course goods list as the grade and subject filter would, with a category id, a name
 * and a type extra that asks for free trial courses. It then checks the one served course's title
 * and that tapping it opens the booking detail carrying the course id.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CourseGoodsListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** As the grade and subject filter opens it for a free trial. */
    @Test
    public void freeTrialCourseOpensTheBookingDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseGoodsListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, "912")
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "数学")
                .putExtra(Constant.CONFIG_INTENT_TYPE, "免费试听");
        CourseGoodsListActivity activity = Robolectric.buildActivity(CourseGoodsListActivity.class, intent).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.index_goods_category_gv);
        // One free trial course is served for category 912.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 1));
        TextView title = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_title_tv);
        assertEquals("一年级数学试听课", title.getText().toString());

        // getView builds a new row on each call, so the click goes to a fresh row, not the one
        // read for the title.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(YuYueCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The booking detail gets the course id as the string "502".
        assertEquals("502", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
