package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** Stand-in for ExoPlayer 2.8's DataSpec: what a DataSource is to read. */
public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        // Only the URI is kept; ExoPlayer's DataSpec also carries a position and a length.
        this.uri = uri;
    }
}
