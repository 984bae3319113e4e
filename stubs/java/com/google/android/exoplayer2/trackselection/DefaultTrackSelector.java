package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer 2.8's DefaultTrackSelector. */
public class DefaultTrackSelector extends TrackSelector {
    /**
     * The factory is ignored; no tracks are selected.
     */
    public DefaultTrackSelector(TrackSelection.Factory factory) {
    }
}
