/*
 * Taps the floating action button of CoordinatorLayoutDemoActivity, which shows a Snackbar, and
 * checks that tapping the Snackbar's action raises a toast. No backend is used.
 */
package com.jalvevex.pilot_education.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalvevex.pilot_education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoordinatorLayoutDemoActivityTest {

    @Test
    public void buttonShowsASnackbarWhoseActionToasts() {
        CoordinatorLayoutDemoActivity activity = Robolectric.buildActivity(CoordinatorLayoutDemoActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        // Idling the main looper lets the Snackbar show before its action view is looked up by the
        // design library's id.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals("点接了", ShadowToast.getTextOfLatestToast());
    }
}
