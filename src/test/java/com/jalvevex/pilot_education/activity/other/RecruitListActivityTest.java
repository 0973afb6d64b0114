/*
 * Builds RecruitListActivity against the BackendServer and waits for its two job rows, then checks
 * the second row's title. It also checks that tapping that row starts CommitResumeActivity with
 * that job's id in the CONFIG_INTENT_ADD_RESUME extra.
 */
package com.jalvevex.pilot_education.activity.other;

import static com.jalvevex.pilot_education.TestSupport.rowOf;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.activity.resume.CommitResumeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RecruitListActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void listsTheJobsAndATapOpensTheResumeFormForThatJob() throws Exception {
        RecruitListActivity activity = Robolectric.buildActivity(RecruitListActivity.class).setup().get();
        RecyclerView jobs = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Rows come from the server after setup, so the count is awaited, and a timeout fails the
        // assertion.
        assertTrue(waitFor(() -> jobs.getAdapter().getItemCount() == 2));
        assertEquals("课程顾问", ((TextView) rowOf(jobs, 1).findViewById(R.id.job_header_name)).getText().toString());

        // The tap is only recorded as an intent, so the target is checked by class name and the
        // extra must be "8", the id expected for the second job.
        rowOf(jobs, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitResumeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra(Constant.CONFIG_INTENT_ADD_RESUME));
    }
}
