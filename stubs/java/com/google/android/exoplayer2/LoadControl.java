package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8's LoadControl: controls buffering of media. */
public interface LoadControl {
}
