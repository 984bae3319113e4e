package com.pili.pldroid.player;

import android.view.View;

/** Stand-in for PLDroidPlayer's IMediaController: the playback controls a video view shows. */
public interface IMediaController {
    interface MediaPlayerControl {
        void start();

        boolean isPlaying();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
