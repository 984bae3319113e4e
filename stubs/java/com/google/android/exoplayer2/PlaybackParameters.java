package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8's PlaybackParameters (type only). */
public final class PlaybackParameters {
}
