package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8's DefaultLoadControl. */
public class DefaultLoadControl implements LoadControl {
}
