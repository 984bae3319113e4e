package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer 2.8's Timeline (type only: no timeline is reported). */
public abstract class Timeline {
}
