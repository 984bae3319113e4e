/*
 * A started service that uses OkHttp to download the url in the downloadUrl extra to update.apk
 * under Constants.STORAGE_PATH, then opens the package installer view on it. Each start handles
 * its own download and stops itself by its startId when the download fails or ends.
 * START_NOT_STICKY means the system does not restart the service after killing it.
 */
package com.zensadex.haha.util;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.zensadex.haha.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（intent 中的 "downloadUrl"），完成后打开安装
 */
public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        // A null intent or a missing url stops the service at once.
        if (url == null || url.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File apk = new File(Constants.STORAGE_PATH, "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, e);
                stopSelf(startId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so the file write is off the main thread, and
                // any earlier update.apk is overwritten.
                apk.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                }
                L.d(TAG, "下载完成 " + apk.getPath());
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                // NEW_TASK is needed to start an activity from a service context.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity can take the intent, the error goes to L.e and the service still
                // stops.
                try {
                    startActivity(install);
                } catch (Exception e) {
                    L.e(TAG, e);
                }
                // stopSelf with a startId stops the service only if no newer start has come in.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
