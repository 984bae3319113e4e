package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for ExoPlayer 2.8's DefaultDataSourceFactory: sources that read http(s) URLs (sending
 * the user agent), content:// and file:// URIs and plain file paths.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        // The listener is ignored, so no transfer is ever reported.
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private InputStream in;

            @Override
            public long open(DataSpec spec) throws IOException {
                Uri uri = spec.uri;
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
                    c.setRequestProperty("User-Agent", userAgent);
                    if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode());
                    in = c.getInputStream();
                    return c.getContentLength();
                }
                if (scheme == null) {
                    File f = new File(uri.getPath());
                    in = new FileInputStream(f);
                    return f.length();
                }
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) throw new IOException("cannot open " + uri);
                return -1;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return in.read(buffer, offset, length);
            }

            @Override
            public void close() throws IOException {
                if (in != null) in.close();
                in = null;
            }
        };
    }
}
