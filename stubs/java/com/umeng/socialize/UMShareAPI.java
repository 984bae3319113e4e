package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's UMShareAPI. No WeChat or QQ app signs the user in here, so
 * getPlatformInfo answers as the platform does when the user backs out: onStart, then onCancel.
 */
public class UMShareAPI {
    /** The action code of getting platform info. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The config is stored but never read, so getPlatformInfo acts the same whatever it says;
     * Umeng's UMShareAPI applies it.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform, ACTION_GET_PROFILE));
    }

    /** Results of the platform screens; none are started by this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
