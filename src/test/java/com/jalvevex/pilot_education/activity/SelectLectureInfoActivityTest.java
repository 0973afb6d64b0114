/*
 * Follows the course-buying chain across three screens against BackendServer. Robolectric does not
 * launch started activities. So the test reads each started Intent with getNextStartedActivity()
 * and builds the next screen from that Intent itself. This checks both what each screen lists and
 * the extras it passes along: the subject's category id into the course list, then the course's
 * goods id into the detail screen.
 */
package com.jalvevex.pilot_education.activity;

import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.goods.BuyCourseDetailActivity;
import com.jalvevex.pilot_education.activity.goods.CourseFiltrationListActivity;
import com.jalvevex.pilot_education.activity.goods.CourseGoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SelectLectureInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so every screen's requests get answers; stopped again after
        // each test.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** As the home's "我要购课" shortcut opens it: three category levels, then the courses. */
    @Test
    public void buyCourseChainGoesThroughThreeLevelsToTheBuyCourseDetail() throws Exception {
        // Builds the Intent the home shortcut would send, with "我要购课" as the category name extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLectureInfoActivity.class)
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "我要购课");
        SelectLectureInfoActivity select = Robolectric.buildActivity(SelectLectureInfoActivity.class, intent).setup().get();
        RecyclerView tops = (RecyclerView) select.findViewById(R.id.recyclerview);
        // One top-level category is expected. rowOf measures and lays out the RecyclerView first,
        // because view holders exist only after layout.
        assertTrue(waitFor(() -> tops.getAdapter().getItemCount() == 1));
        assertEquals("初中课程", ((TextView) rowOf(tops, 0).findViewById(R.id.lecture_type_one)).getText().toString());
        // The click goes to rl_mine1_advantage inside the row, which carries the row's listener,
        // not to the row view itself.
        rowOf(tops, 0).findViewById(R.id.rl_mine1_advantage).performClick();
        intent = shadowOf(select).getNextStartedActivity();
        assertEquals(CourseFiltrationListActivity.class.getName(), intent.getComponent().getClassName());

        CourseFiltrationListActivity filter = Robolectric.buildActivity(CourseFiltrationListActivity.class, intent).setup().get();
        ListView grades = (ListView) filter.findViewById(R.id.base_plv);
        GridView subjects = ((PullToRefreshGridView) filter.findViewById(R.id.base_pgv)).getRefreshableView();
        // The grade list and the subject grid load separately, so the wait ends only once both
        // show two entries.
        assertTrue(waitFor(() -> grades.getAdapter().getCount() == 2 && subjects.getAdapter().getCount() == 2));
        // Picking the grade at position 1 reloads the subjects. The count dropping from 2 to 1
        // shows the new list replaced the old one rather than being appended.
        grades.getAdapter().getView(1, null, grades).performClick();
        assertTrue(waitFor(() -> subjects.getAdapter().getCount() == 1));
        subjects.getAdapter().getView(0, null, subjects).performClick();
        intent = shadowOf(filter).getNextStartedActivity();
        assertEquals(CourseGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // "941" is the category id carried by the chosen subject; the course list loads by it.
        assertEquals("941", intent.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));

        CourseGoodsListActivity courses = Robolectric.buildActivity(CourseGoodsListActivity.class, intent).setup().get();
        GridView grid = (GridView) courses.findViewById(R.id.index_goods_category_gv);
        // The course screen reuses the id index_goods_category_gv for its grid.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 1));
        grid.getAdapter().getView(0, null, grid).performClick();
        intent = shadowOf(courses).getNextStartedActivity();
        assertEquals(BuyCourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The course tapped at position 0 sends its goods id "603" to BuyCourseDetailActivity.
        assertEquals("603", intent.getStringExtra(Constant.CONFIG_INTENT_ID));
    }
}
