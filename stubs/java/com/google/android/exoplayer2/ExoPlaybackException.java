package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8's ExoPlaybackException: why playback failed. */
public final class ExoPlaybackException extends Exception {
    /**
     * Holds only the cause; ExoPlayer's also records a source, renderer or unexpected type.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
