package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2.8's MediaSource: where the stand-in player reads its media from. */
public interface MediaSource {
    /**
     * These three methods exist only here, not on ExoPlayer's MediaSource.
     */
    Uri getUri();

    DataSource.Factory getDataSourceFactory();

    /** Whether playback starts over at the end instead of ending. */
    boolean isLooping();
}
