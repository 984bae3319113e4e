/*
 * Sits behind QMethod.POST, which calls onResponse for HTTP 200 bodies and onError for failures,
 * both on the main thread. Listeners are set after construction. Nothing is delivered without the
 * callback listener, while the pagination listener is optional. The id given with a request comes
 * back unchanged in every callback, so one listener can tell requests apart.
 */
package com.zensadex.haha.net;

import android.content.Context;

import com.zensadex.haha.util.L;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * 接口回调：解析 {"code","msg","data","page"}，code 为 "200" 时交给 onSuccess（随后 onPageInfo），否则交给 onFailure
 */
public class QCallback {
    private static final String TAG = QCallback.class.getSimpleName();
    public static final String CODE_SUCCESS = "200";

    protected Context mContext;
    private OnCallbackListener onCallbackListener;
    private OnPaginationListener onPaginationListener;

    public QCallback(Context context) {
        mContext = context;
    }

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public void setOnPaginationListener(OnPaginationListener onPaginationListener) {
        this.onPaginationListener = onPaginationListener;
    }

    /**
     * A body that is not JSON makes the JSONObject constructor throw before the listener check, so
     * QMethod turns it into onError. JSONException thrown by a listener is caught below instead.
     */
    public void onResponse(String s, int id) throws JSONException {
        JSONObject js = new JSONObject(s);
        if (onCallbackListener == null) return;
        String code = js.optString("code");
        try {
            // A missing code or msg becomes an empty string through optString, so a body without a
            // code still ends in onFailure.
            if (CODE_SUCCESS.equals(code)) {
                // optString of a nested object or array yields its JSON text, so listeners parse
                // data and page again themselves.
                onCallbackListener.onSuccess(js.optString("data"), id);
                if (onPaginationListener != null && js.has("page")) {
                    onPaginationListener.onPageInfo(js.optString("page"), id);
                }
            } else {
                onCallbackListener.onFailure(js.optString("msg"), code, id);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; any other exception from a listener propagates to
            // the caller.
            L.e(TAG, id + " " + e.getMessage());
        }
    }

    public void onError(Call call, Exception e, int id) {
        // A network failure never reaches onFailure; the listener gets only the id.
        L.e(TAG, id + " " + e);
        if (onCallbackListener != null) onCallbackListener.onNetError(id);
    }

    public interface OnCallbackListener {
        void onSuccess(String data, int id) throws JSONException;

        void onFailure(String msg, String code, int id) throws JSONException;

        void onNetError(int id);
    }

    public interface OnPaginationListener {
        void onPageInfo(String pageInfo, int id);
    }
}
