/*
 * Holds the source and answers isLooping with true; ExoPlayer's class repeats the source's
 * timeline.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer 2.8's LoopingMediaSource: repeats its source without end. */
public final class LoopingMediaSource implements MediaSource {
    private final MediaSource source;

    public LoopingMediaSource(MediaSource source) {
        this.source = source;
    }

    public Uri getUri() {
        return source.getUri();
    }

    public DataSource.Factory getDataSourceFactory() {
        return source.getDataSourceFactory();
    }

    public boolean isLooping() {
        return true;
    }
}
