package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's ShareAction: hands the web page to the platform and reports to the
 * listener: onStart, then onResult, or onError when no platform or page (URL) was given.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * No platform is ever opened: with a platform and URL set, it just reports onResult, unlike
     * Umeng's ShareAction, which launches the platform's share.
     */
    public void share() {
        if (listener == null) return;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platform == null || web == null || web.toUrl() == null || web.toUrl().isEmpty()) {
                listener.onError(platform, new IllegalArgumentException("没有可分享的内容"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
