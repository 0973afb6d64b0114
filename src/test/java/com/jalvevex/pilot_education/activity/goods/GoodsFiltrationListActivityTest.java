/*
 * Checks the two-level category page as the "技能专科" shortcut opens it, with that value both as the
 * type and as the category name. The label list shows the first label selected, in white text, and
 * the grid already holds that label's two second-level categories. Tapping another label reloads
 * the grid, and tapping a grid cell starts GoodsListActivity with that category's id and name. A
 * local BackendServer runs for each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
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
public class GoodsFiltrationListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds the row at this position fresh from the adapter and reads its item_name_tv. It works
     * for both the label ListView and the category GridView.
     */
    private static String nameAt(android.widget.AdapterView<?> list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_name_tv)).getText().toString();
    }

    /** As the home's "技能专科" shortcut opens it. */
    @Test
    public void firstLabelIsSelectedWithItsSecondLevelAndAnotherLabelLoadsItsOwn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsFiltrationListActivity.class)
                .putExtra(Constant.CONFIG_INTENT_TYPE, "技能专科")
                .putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME, "技能专科");
        GoodsFiltrationListActivity activity = Robolectric.buildActivity(GoodsFiltrationListActivity.class, intent).setup().get();
        ListView labels = (ListView) activity.findViewById(R.id.base_plv);
        GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.base_pgv)).getRefreshableView();
        // Both lists fill from server replies, so the test waits until each holds 2 entries.
        assertTrue(waitFor(() -> labels.getAdapter().getCount() == 2 && grid.getAdapter().getCount() == 2));
        TextView first = (TextView) labels.getAdapter().getView(0, null, labels).findViewById(R.id.item_name_tv);
        assertEquals("电工技术", first.getText().toString());
        // White text marks the selected label.
        assertEquals(Color.WHITE, first.getCurrentTextColor());
        assertEquals("初级电工", nameAt(grid, 0));
        assertEquals("高级电工", nameAt(grid, 1));

        // The click is made on a view the adapter has just built and that is not attached to the
        // list. It only reaches the activity if the adapter sets the click listener on the row
        // view itself.
        labels.getAdapter().getView(1, null, labels).performClick();
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 1));
        assertEquals("中式烹调", nameAt(grid, 0));

        grid.getAdapter().getView(0, null, grid).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        // The second label's only category has id "51". Its id and name are passed on to the goods
        // list.
        assertEquals("51", list.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID));
        assertEquals("中式烹调", list.getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
    }
}
