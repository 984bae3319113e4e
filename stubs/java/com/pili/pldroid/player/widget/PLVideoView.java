package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

/**
 * Stand-in for PLDroidPlayer's PLVideoView: plays a path through the stand-in PLMediaPlayer (no
 * picture is drawn) and passes its reports to the listeners. The buffering indicator shows while
 * the media is being opened.
 */
public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private PLMediaPlayer player;
    private View bufferingIndicator;
    private PLMediaPlayer.OnPreparedListener onPrepared;
    private PLMediaPlayer.OnCompletionListener onCompletion;
    private PLMediaPlayer.OnErrorListener onError;
    private int displayAspectRatio;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(IMediaController controller) {
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener l) {
        onPrepared = l;
    }

    /** No info events (buffering, rendering start) come without a decoder. */
    public void setOnInfoListener(PLMediaPlayer.OnInfoListener l) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener l) {
        onCompletion = l;
    }

    /** No video size is known without a decoder. */
    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener l) {
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener l) {
        onError = l;
    }

    public void setDisplayAspectRatio(int ratio) {
        // The ratio is only stored and changes no layout here, unlike PLDroidPlayer's PLVideoView,
        // which fits the video to it.
        displayAspectRatio = ratio;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        player = new PLMediaPlayer();
        player.setDataSource(path);
        setBuffering(true);
        player.setOnPreparedListener((p, time) -> {
            setBuffering(false);
            if (onPrepared != null) onPrepared.onPrepared(p, time);
        });
        player.setOnCompletionListener(p -> {
            if (onCompletion != null) onCompletion.onCompletion(p);
        });
        player.setOnErrorListener((p, code) -> {
            setBuffering(false);
            return onError != null && onError.onError(p, code);
        });
        player.prepareAsync();
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        setBuffering(false);
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private void setBuffering(boolean on) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(on ? VISIBLE : GONE);
    }
}
