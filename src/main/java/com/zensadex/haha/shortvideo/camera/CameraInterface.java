/*
 * Keeps one android.hardware.Camera for the whole process behind a singleton. openCamera opens the
 * current facing if none is open. switchCamera releases it, flips between back and front and
 * reopens. onPause and onDestroy release it. The methods that touch the camera are synchronized on
 * the instance.
 */
package com.zensadex.haha.shortvideo.camera;

import android.hardware.Camera;

import com.zensadex.haha.shortvideo.beauty.core.MediaType;
import com.zensadex.haha.util.L;

/**
 * Plain stand-in for the camera device of recording: opens and releases the platform camera (back
 * or front) and keeps the preview rate. No preview is started and no frames are taken.
 */
public class CameraInterface {
    private static final String TAG = "CameraInterface";
    private static final CameraInterface INSTANCE = new CameraInterface();
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private float previewRate;

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    /** Whether the camera could be opened. */
    public synchronized boolean openCamera(MediaType type) {
        // A camera that is already open counts as success, so repeated calls open the device only
        // once.
        if (camera != null) return true;
        try {
            // Camera.open throws RuntimeException when it cannot connect, and that becomes a false
            // result here.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            L.d(TAG, "相机打开失败: " + e);
            camera = null;
        }
        return camera != null;
    }

    /** Closes the camera and opens the one facing the other way. */
    public synchronized boolean switchCamera() {
        // Releases first, because otherwise openCamera would find the open camera and return
        // without switching.
        onDestroy();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        return openCamera(MediaType.MEDIA_RECORD);
    }

    public void setPreviewRate(float rate) {
        previewRate = rate;
    }

    public synchronized void onPause() {
        onDestroy();
    }

    public synchronized void onDestroy() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
