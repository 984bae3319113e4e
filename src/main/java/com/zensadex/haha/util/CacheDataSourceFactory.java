/*
 * Wraps ExoPlayer's default data source factory so that each video url maps to one file in the
 * cache folder. open serves that file when it exists. Otherwise it opens the network source and
 * copies every byte read into a .part file, which read renames to the cache name when it reaches
 * the end. Closing before the end deletes the part file, so only complete downloads are kept.
 */
package com.zensadex.haha.util;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video data sources with a file cache (cacheDir/video): a video read to its end is kept, and is
 * read from the file next time instead of the network.
 */
public class CacheDataSourceFactory implements DataSource.Factory {
    private final File dir;
    private final DefaultDataSourceFactory upstream;

    public CacheDataSourceFactory(Context context) {
        dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
        upstream = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getPackageName()),
                new DefaultBandwidthMeter());
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private FileInputStream cached;
            private DataSource source;
            private FileOutputStream copy;
            private File part;
            private File file;

            @Override
            public long open(DataSpec spec) throws IOException {
                // The cache name is the hex form of the url string's hashCode, so a hash of 255
                // gives ff.cache. The DataSpec position and length are not part of the name.
                file = new File(dir, Integer.toHexString(spec.uri.toString().hashCode()) + ".cache");
                if (file.exists()) {
                    cached = new FileInputStream(file);
                    // On a cache hit, open reports the file size as the length and reads from the
                    // start of the file.
                    return file.length();
                }
                source = upstream.createDataSource();
                long length = source.open(spec);
                part = new File(dir, file.getName() + ".part");
                copy = new FileOutputStream(part);
                return length;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Once a cached stream is open, the network source is not used.
                if (cached != null) return cached.read(buffer, offset, length);
                int n = source.read(buffer, offset, length);
                if (n > 0) {
                    copy.write(buffer, offset, n);
                } else if (n == -1 && copy != null) {
                    copy.close();
                    copy = null;
                    part.renameTo(file);
                }
                return n;
            }

            @Override
            public void close() throws IOException {
                if (cached != null) cached.close();
                if (source != null) source.close();
                // A copy still open here means reading stopped early, so the partial file is
                // dropped.
                if (copy != null) {
                    copy.close();
                    part.delete();
                }
                cached = null;
                source = null;
                copy = null;
            }
        };
    }
}
