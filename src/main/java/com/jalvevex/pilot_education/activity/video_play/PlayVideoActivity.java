/*
 * Plays the video at the URL given in the intent, or shows a toast and leaves the player unset
 * when the URL is null or empty. The back key goes to the player first, and the activity handles
 * it only when backPress() returns false. Each onPause releases all videos, so playback stops
 * whenever the screen leaves the foreground.
 */
package com.jalvevex.pilot_education.activity.video_play;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvevex.pilot_education.R;
import com.jalvevex.pilot_education.activity.base.BaseActivity;
import com.jalvevex.pilot_education.activity.base.Constant;
import com.jalvevex.pilot_education.util.ToastUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频播放: 播放Intent中CONFIG_INTENT_VIDEO_URL给出的视频地址
 */
public class PlayVideoActivity extends BaseActivity {
    private JCVideoPlayerStandard mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        initBaseView();
        setBaseTitle("视频播放", 0);
        initBackButton(R.id.top_back_iv);
        mVideoPlayer = (JCVideoPlayerStandard) findViewById(R.id.play_video_player);
        String videoUrl = getIntent().getStringExtra(Constant.CONFIG_INTENT_VIDEO_URL);
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.DisplayToast(this, "无视频资源");
        } else {
            // Uses the normal screen layout with an empty title.
            mVideoPlayer.setUp(videoUrl, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        }
    }

    @Override
    public void onBackPressed() {
        // When backPress() returns true the player has taken the key, and the activity stays open.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player, not just this one, each time the activity pauses.
        JCVideoPlayer.releaseAllVideos();
    }
}
