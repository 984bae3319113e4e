package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2.8's SimpleExoPlayer: a player that decodes nothing. prepare opens the
 * source's URI through its DataSource on a loader thread (BUFFERING); once the first bytes arrive
 * it is READY. While playWhenReady it reads the media through to its end: then ENDED, or READY
 * again for a looping source (which is read once). A read failure reports onPlayerError and IDLE.
 * Reports arrive on the main thread.
 */
public class SimpleExoPlayer implements Player {
    /**
     * Reports go to the main looper, whereas ExoPlayer delivers them on the looper of the thread
     * that built the player.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private volatile Thread loader;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        stop();
        setState(STATE_BUFFERING);
        Thread t = new Thread(() -> load(source));
        loader = t;
        t.start();
    }

    private void load(MediaSource source) {
        DataSource ds = source.getDataSourceFactory().createDataSource();
        Thread self = Thread.currentThread();
        try {
            main.post(() -> report(l -> l.onLoadingChanged(true)));
            ds.open(new DataSpec(source.getUri()));
            byte[] buf = new byte[8192];
            boolean end = ds.read(buf, 0, buf.length) == -1;
            postState(self, STATE_READY);
            while (!end && loader == self) {
                synchronized (lock) {
                    while (!playWhenReady && loader == self) lock.wait();
                }
                end = ds.read(buf, 0, buf.length) == -1;
            }
            main.post(() -> report(l -> l.onLoadingChanged(false)));
            if (!source.isLooping()) {
                synchronized (lock) {
                    while (!playWhenReady && loader == self) lock.wait();
                }
                // Bytes are read as fast as the source gives them, so ENDED comes once the last
                // byte is read, not after the media's playing time as in ExoPlayer.
                postState(self, STATE_ENDED);
            }
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (loader != self) return;
                report(l -> l.onPlayerError(new ExoPlaybackException(e)));
                setState(STATE_IDLE);
            });
        } catch (InterruptedException ignored) {
            // stopped
        } finally {
            try {
                ds.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void postState(Thread from, int s) {
        main.post(() -> {
            if (loader == from) setState(s);
        });
    }

    private void setState(int s) {
        state = s;
        report(l -> l.onPlayerStateChanged(playWhenReady, s));
    }

    private void report(java.util.function.Consumer<EventListener> event) {
        for (EventListener l : listeners) event.accept(l);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        synchronized (lock) {
            playWhenReady = play;
            lock.notifyAll();
        }
        // This reports on every call, even when playWhenReady is unchanged; ExoPlayer reports only
        // a change.
        report(l -> l.onPlayerStateChanged(playWhenReady, state));
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void stop() {
        Thread t = loader;
        loader = null;
        if (t != null) {
            t.interrupt();
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        if (state != STATE_IDLE) setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }
}
