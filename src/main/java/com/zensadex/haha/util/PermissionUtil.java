/*
 * Requests runtime permissions through RxPermissions and reports each result to a listener as
 * granted or denied, along with an int id the caller chose so one listener can tell its requests
 * apart.
 */
package com.zensadex.haha.util;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

//权限请求工具
public class PermissionUtil {
    private Context mContext;
    private RxPermissions rxPermissions;
    private OnPermissionRequestListener onPermissionRequestListener;

    public PermissionUtil(Context context) {
        this.mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        rxPermissions = new RxPermissions((Activity) mContext);
    }

    /**
     * Builds a new instance on each call; nothing is shared between calls.
     */
    public static PermissionUtil getInstance(Context context) {
        return new PermissionUtil(context);
    }

    public void check(OnPermissionRequestListener listener, final int id, String... permission) {
        // Stored in a field that the observer reads when the result arrives, so calling check
        // again on the same instance sends any earlier pending result to the newer listener.
        onPermissionRequestListener = listener;
        rxPermissions
                .request(permission)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (onPermissionRequestListener != null)
                                onPermissionRequestListener.onGranted(id);
                        } else {
                            if (onPermissionRequestListener != null)
                                onPermissionRequestListener.onDenied(id);
                        }
                    }

                    // Errors reach neither onGranted nor onDenied.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface OnPermissionRequestListener {
        void onGranted(int id);

        void onDenied(int id);
    }


}
