package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer 2.8's TrackGroupArray (type only). */
public final class TrackGroupArray {
}
