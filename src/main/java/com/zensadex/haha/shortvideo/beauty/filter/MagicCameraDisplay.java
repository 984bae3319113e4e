/*
 * Holds the chosen filter and a recording flag, and leaves camera switching to the CameraInterface
 * singleton. Each recording gets a new file named VIDEO plus the millisecond time. startRecording
 * and stopRecording only toggle the flag, and getMediaOutPath keeps returning the latest file
 * until the next start. The surface and media type given to the constructor are not kept.
 */
package com.zensadex.haha.shortvideo.beauty.filter;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.zensadex.haha.shortvideo.beauty.core.MediaType;
import com.zensadex.haha.shortvideo.beauty.utils.MagicFilterFactory;
import com.zensadex.haha.shortvideo.camera.CameraInterface;
import com.zensadex.haha.util.L;

import java.io.File;
import java.io.IOException;

/**
 * Plain stand-in for the GL camera display and recorder: nothing is drawn on the surface and no
 * frames are encoded. It keeps the current filter, switches the camera, and for each recording
 * creates its output file (cacheDir/sv_record), empty as no frames come in.
 */
public class MagicCameraDisplay {
    private static final String TAG = "MagicCameraDisplay";
    private final Context context;
    private GPUImageFilter filter;
    private String mediaOutPath;
    private boolean recording;

    public MagicCameraDisplay(Context context, GLSurfaceView surfaceView, MediaType type) {
        this.context = context;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /** Sets the filter of a MagicFilterType constant. */
    public void setFilter(int type) {
        // setFilter and setBeauty share one field, so this replaces any filter set before,
        // including a beauty filter.
        filter = MagicFilterFactory.getFilters(type, context);
    }

    public void setBeauty(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void switchCamera() {
        CameraInterface.getInstance().switchCamera();
    }

    public void startRecording() {
        // A second start during a recording keeps the current file instead of making a new one.
        if (recording) return;
        File dir = new File(context.getCacheDir(), "sv_record");
        dir.mkdirs();
        File out = new File(dir, "VIDEO" + System.currentTimeMillis() + ".mp4");
        // If the file cannot be created, the path is still stored and recording still starts.
        try {
            out.createNewFile();
        } catch (IOException e) {
            L.d(TAG, "无法创建 " + out + ": " + e);
        }
        mediaOutPath = out.getPath();
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    /** The file of the last recording. */
    public String getMediaOutPath() {
        return mediaOutPath;
    }

    public void onResume() {
    }

    public void onDestroy() {
        // Only clears the flag; the output file and the camera are left as they are.
        stopRecording();
    }
}
