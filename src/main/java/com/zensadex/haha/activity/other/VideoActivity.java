/*
 * Plays the video at the url extra in a VideoView with standard media controls. Playback starts as
 * soon as the video is prepared, and a toast appears on error. Playback is stopped in onDestroy
 * before the base cleanup runs.
 */
package com.zensadex.haha.activity.other;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.util.T;

import org.json.JSONException;

/**
 * Plays the video at the "url" extra full screen.
 */
public class VideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
    }

    @Override
    protected void initView() {
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // Playback begins from the prepared callback, so it starts without a tap.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            T.showShort(mContext, "视频播放失败");
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        // Set last, after the listeners, so both are in place when preparation finishes or fails.
        videoView.setVideoPath(getIntent().getExtras().getString("url"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the player before the base class tears the activity down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {
    }
}
