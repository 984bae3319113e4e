package com.pili.pldroid.player;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;

/**
 * Stand-in for PLDroidPlayer's PLMediaPlayer: a player that decodes nothing. prepareAsync opens
 * the URL (http(s)/file/path: reads the first bytes; rtmp: connects to the host) on its own thread
 * and reports prepared or an error; start reads the stream through and reports completion at its
 * end (a live stream never ends). Listener calls arrive on the main thread.
 */
public class PLMediaPlayer {
    public static final int ERROR_CODE_IO_ERROR = -5;

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer player, int preparedTime);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer player, int width, int height);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private volatile InputStream stream;
    private volatile boolean released;
    private boolean playing;

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void prepareAsync() {
        new Thread(() -> {
            try {
                stream = open(path);
                // Only the first 4096 bytes are read to check that the source opens, and nothing
                // is parsed, unlike PLDroidPlayer, which reads the stream's format before it
                // reports prepared.
                if (stream != null) stream.read(new byte[4096]);
                long start = System.currentTimeMillis();
                report(() -> {
                    if (onPrepared != null) onPrepared.onPrepared(this, (int) (System.currentTimeMillis() - start));
                });
            } catch (IOException | RuntimeException e) {
                fail();
            }
        }).start();
    }

    public void start() {
        // An rtmp source leaves stream null, so start does nothing and isPlaying stays false,
        // while PLDroidPlayer plays rtmp streams.
        if (playing || stream == null) return;
        playing = true;
        InputStream in = stream;
        new Thread(() -> {
            try {
                byte[] buf = new byte[8192];
                while (!released && in.read(buf) != -1) {
                    // the bytes are not decoded
                }
                if (!released) report(() -> {
                    if (onCompletion != null) onCompletion.onCompletion(this);
                });
            } catch (IOException e) {
                if (!released) fail();
            }
        }).start();
    }

    public boolean isPlaying() {
        return playing && !released;
    }

    public void release() {
        released = true;
        try {
            if (stream != null) stream.close();
        } catch (IOException ignored) {
        }
    }

    private void fail() {
        report(() -> {
            if (onError != null) onError.onError(this, ERROR_CODE_IO_ERROR);
        });
    }

    private void report(Runnable r) {
        main.post(() -> {
            if (!released) r.run();
        });
    }

    /** An rtmp stream is only connected to (no stream to read: null); others are opened. */
    private static InputStream open(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no path");
        if (path.startsWith("rtmp://")) {
            URI uri = URI.create(path);
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 1935 : uri.getPort()), 10000);
            }
            return null;
        }
        if (path.startsWith("/")) return new FileInputStream(new File(path));
        return new URL(path).openStream();
    }
}
