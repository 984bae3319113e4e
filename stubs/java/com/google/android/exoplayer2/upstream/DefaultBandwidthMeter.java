package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2.8's DefaultBandwidthMeter (no estimate is made here). */
public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
