/*
 * Checks that the video download button on the hot course page for goods "302" saves the course
 * video to external storage. The saved file must match the classpath copy byte for byte. A local
 * BackendServer runs for each test.
 */
package com.jalvevex.pilot_education.activity.goods;

import static com.jalvevex.pilot_education.TestSupport.click;
import static com.jalvevex.pilot_education.TestSupport.openDetail;
import static com.jalvevex.pilot_education.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jalvevex.pilot_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HotCourseDetailActivityTest {

    /**
     * The test assigns this controller so tearDown can pause, stop and destroy the page before the
     * server stops.
     */
    private ActivityController<HotCourseDetailActivity> mDetail;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        mDetail.pause().stop().destroy();
        BackendServer.stop();
    }

    @Test
    public void downloadVideoSavesTheCourseVideo() throws Exception {
        mDetail = openDetail(HotCourseDetailActivity.class, "302");
        click(mDetail.get().findViewById(R.id.goods_detail_download_video));
        assertTrue(waitFor(() -> "视频下载成功".equals(ShadowToast.getTextOfLatestToast())));
        // The video is saved under "facial_mask/我的视频" in external storage, with the file name used
        // on the server.
        File video = new File(Environment.getExternalStorageDirectory(), "facial_mask/我的视频/course_302.mp4");
        assertArrayEquals(getClass().getResourceAsStream("/backend/files/course_302.mp4").readAllBytes(),
                Files.readAllBytes(video.toPath()));
    }
}
