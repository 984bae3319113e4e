package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2.8's TrackSelectionArray (type only). */
public final class TrackSelectionArray {
}
