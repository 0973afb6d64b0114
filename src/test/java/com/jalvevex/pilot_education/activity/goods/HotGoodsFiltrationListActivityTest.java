/*
 * Checks the hot course list as the "热点课程" shortcut opens it. The first label's ten courses show a
 * price per charge unit, a tap on another label reloads the list, and tapping a course's container
 * view starts HotCourseDetailActivity with the course id. A local BackendServer runs for each
 * test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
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
public class HotGoodsFiltrationListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** As the home's "热点课程" shortcut opens it. */
    @Test
    public void rowsShowPricePerChargeUnitOfTheChosenLabelAndATapOpensTheHotCourse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotGoodsFiltrationListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "热点课程");
        HotGoodsFiltrationListActivity activity = Robolectric.buildActivity(HotGoodsFiltrationListActivity.class, intent).setup().get();
        ListView labels = (ListView) activity.findViewById(R.id.base_plv);
        RecyclerView courses = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The labels and the courses both come from server replies, so the test waits for 2 labels
        // and 10 courses together.
        assertTrue(waitFor(() -> labels.getAdapter().getCount() == 2 && courses.getAdapter().getItemCount() == 10));
        View row = rowOf(courses, 1);
        assertEquals("色彩一对一", ((TextView) row.findViewById(R.id.item_title_tv)).getText().toString());
        // The price per unit, here "¥220.0/课时", is shown in the view with id item_delete_news_iv.
        assertEquals("¥220.0/课时", ((TextView) row.findViewById(R.id.item_delete_news_iv)).getText().toString());

        // Tapping the second label replaces the list with that label's single course.
        labels.getAdapter().getView(1, null, labels).performClick();
        assertTrue(waitFor(() -> courses.getAdapter().getItemCount() == 1));
        // The click goes to the row's item_hoot_goods_category_rl container, not to the row
        // itself. The started detail must get course id "212".
        rowOf(courses, 0).findViewById(R.id.item_hoot_goods_category_rl).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("212", detail.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
