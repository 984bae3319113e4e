package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer 2.8's ExtractorsFactory (no container is parsed here). */
public interface ExtractorsFactory {
}
