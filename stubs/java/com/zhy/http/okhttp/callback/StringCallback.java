// Stand-in for okhttputils' StringCallback: the answer to a request, as text, or the failure.
package com.zhy.http.okhttp.callback;

import org.json.JSONException;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id) throws JSONException;
}
