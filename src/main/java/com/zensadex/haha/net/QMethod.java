/*
 * Sends form POSTs to the server url plus a path and hands the result to a StringCallback on the
 * main thread. POST wraps a QCallback so that its JSON handling runs there, while queryExpress
 * passes the raw body to its own callback. Only HTTP 200 bodies reach onResponse. Other statuses,
 * network failures and a JSONException from the callback all go to onError.
 */
package com.zensadex.haha.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：表单 POST 到 R.string.server_url，token 同时放在表单和请求头中，结果回到主线程
 */
public class QMethod {
    private static final String TAG = QMethod.class.getSimpleName();
    /**
     * One client is shared by every request, so its connection pool and dispatcher are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 每次返回一个新的可修改的 map，接口参数放进去后同名参数覆盖公共参数
     */
    public static Map<String, String> getHeadersMap(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getUToken(context));
        return map;
    }

    public static void POST(String path, Map<String, String> params, int id, final QCallback callback) {
        post(path, params, id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) throws JSONException {
                callback.onResponse(response, id);
            }
        });
    }

    /**
     * 物流查询，应答原样交给 callback
     */
    public static void queryExpress(String param, String sign, int id, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("param", param);
        params.put("sign", sign);
        post("express/query", params, id, callback);
    }

    private static void post(String path, Map<String, String> params, final int id, final StringCallback callback) {
        // The application context supplies the server url and the token, so callers pass no
        // context.
        Context context = MainApplication.app;
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null keys or values are skipped rather than sent, so an absent value just leaves
                // that field out.
                if (e.getKey() != null && e.getValue() != null) builder.add(e.getKey(), e.getValue());
            }
        }
        // No separator is added between server_url and path, so one of the two must supply the
        // slash.
        Request request = new Request.Builder()
                .url(context.getString(R.string.server_url) + path)
                .header("token", Utils.getUToken(context))
                .post(builder.build())
                .build();
        // enqueue calls back on an OkHttp worker thread, and posting to the main looper lets
        // callbacks touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        L.d(TAG, id + " " + path);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read and the response closed on the worker thread, so only the
                // string and the status cross to the main thread.
                final String body = response.body().string();
                final int code = response.code();
                response.close();
                handler.post(() -> {
                    try {
                        // Any other status, such as 404, becomes an IOException with the message
                        // HTTP 404 and reaches QCallback.onNetError without the body.
                        if (code == 200) callback.onResponse(body, id);
                        else callback.onError(call, new IOException("HTTP " + code), id);
                    } catch (JSONException e) {
                        // A body that is not JSON makes QCallback.onResponse throw, and that is
                        // turned into an error too.
                        callback.onError(call, e, id);
                    }
                });
            }
        });
    }
}
