package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer 2.8's TransferListener: told of data transfers. */
public interface TransferListener {
}
