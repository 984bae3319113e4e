package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Stand-in for ExoPlayer 2.8's AdaptiveTrackSelection (only its Factory is used). */
public class AdaptiveTrackSelection implements TrackSelection {
    public static final class Factory implements TrackSelection.Factory {
        /**
         * The meter is ignored; no adaptive choice of track is made here.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
