package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Stand-in for PLDroidMediaStreaming's MediaStreamingManager. There is no camera or encoder: the
 * preview is a plain device stand-in and nothing is pushed. resume reports PREPARING then READY;
 * startStreaming reports CONNECTING, connects to the publish URL's host (rtmp port 1935 by default)
 * on its own thread and reports STREAMING, or IOERROR when that fails; pause reports SHUTDOWN.
 * Reports arrive on the main thread.
 */
public class MediaStreamingManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraStreamingSetting setting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private volatile Socket connection;

    public MediaStreamingManager(Context context, AspectFrameLayout afl, GLSurfaceView glSurfaceView, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        this.setting = setting;
        this.profile = profile;
        // This is always true here, whereas the library's prepare reports whether setting up the
        // camera and encoder succeeded.
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener l) {
        stateListener = l;
    }

    public void setStreamingSessionListener(StreamingSessionListener l) {
        // The session listener is stored but never called here, while the library asks it for the
        // preview size and frame rate.
        sessionListener = l;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void resume() {
        report(StreamingState.PREPARING);
        report(StreamingState.READY);
    }

    public void pause() {
        close();
        report(StreamingState.SHUTDOWN);
    }

    public boolean startStreaming() {
        URI url = profile == null ? null : profile.getPublishUrl();
        if (url == null || url.getHost() == null) return false;
        report(StreamingState.CONNECTING);
        new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(url.getHost(), url.getPort() < 0 ? 1935 : url.getPort()), 10000);
                connection = s;
                report(StreamingState.STREAMING);
            } catch (Exception e) {
                report(StreamingState.IOERROR);
            }
        }).start();
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        // This switches nothing and always returns true, unlike the library, which reopens the
        // preview on the other camera.
        return true;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        if (setting != null) setting.setVideoFilter(type);
    }

    private void close() {
        try {
            if (connection != null) connection.close();
        } catch (Exception ignored) {
        }
        connection = null;
    }

    private void report(StreamingState state) {
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(state, null);
        });
    }
}
