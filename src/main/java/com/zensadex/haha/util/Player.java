/*
 * Plays one audio source at a time. play releases any current MediaPlayer, builds a new one and
 * prepares it asynchronously, and playback starts from the prepared callback. The prepared flag is
 * set there and cleared by stop; it gates pause and resume, which do nothing until preparation has
 * finished. Errors during setup or playback end in stop, leaving no player.
 */
package com.zensadex.haha.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 背景音乐播放: plays one music file or URL at a time through the platform MediaPlayer.
 */
public class Player {
    private static final String TAG = "Player";
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    /**
     * Stops what is playing and plays path once it is prepared; loop 1 repeats it without end.
     */
    public void play(int loop, String path) {
        stop();
        mediaPlayer = new MediaPlayer();
        prepared = false;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            // Any loop value other than 1 plays the source once.
            mediaPlayer.setLooping(loop == 1);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                L.d(TAG, "播放出错 " + what + "," + extra);
                stop();
                // Returning true marks the error as handled, so the platform does not go on to
                // report completion.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            L.d(TAG, "无法播放 " + path + ": " + e);
            stop();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            // This also restarts a finished non-looping track from its beginning, since that
            // player is prepared but not playing.
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
