/*
 * Each call to start copies the file on a new thread and reports to the listener in order:
 * onStart, then one onProgress per chunk with the total size and the bytes copied, then onFail or
 * onSuccess. Every listener call comes from that worker thread, so a listener that updates the UI
 * must switch threads itself.
 */
package com.zensadex.haha.shortvideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the background-music transcoder (mp3 to aac, cut to [start, end] ms): there
 * is no audio codec here, so on its own thread it copies the source file to the destination as it
 * is, reporting start, progress (bytes), and success or failure to the listener.
 */
public class TransAacHandlerPure {
    public interface OnProgressListener {
        void onStart();

        void onProgress(int max, int progress);

        void onSuccess();

        void onFail();
    }

    private final String srcPath;
    private final String dstPath;
    private final OnProgressListener listener;

    public TransAacHandlerPure(String srcPath, String dstPath, long startTime, long endTime, OnProgressListener listener) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
        this.listener = listener;
    }

    public void start() {
        new Thread(() -> {
            listener.onStart();
            File src = new File(srcPath);
            File dst = new File(dstPath);
            if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                // Takes the size as an int. For example, a 65536-byte file gives a single
                // onProgress(65536, 65536).
                int max = (int) src.length();
                int done = 0;
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgress(max, done);
                }
            } catch (IOException e) {
                // A missing source or a destination that cannot be written also ends here after
                // onStart, and the return skips onSuccess.
                listener.onFail();
                return;
            }
            listener.onSuccess();
        }).start();
    }
}
