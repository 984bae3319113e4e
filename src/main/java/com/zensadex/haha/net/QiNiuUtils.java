/*
 * Uploads local image and video files to Qiniu cloud storage and turns each successful upload into
 * a URL by appending the returned key or hash to a fixed CDN prefix. Every upload goes through one
 * UploadManager, built in the constructor from a fixed chunk, timeout, https and zone
 * configuration. Results reach callers through three listener interfaces: one for single files,
 * one for picture lists and one for video. uploadPics shares the picDialog field with its own
 * callbacks, which dismiss and clear it when the batch finishes or fails.
 */
package com.zensadex.haha.net;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.UploadLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 七牛云图片上传工具类
 */
public class QiNiuUtils {
    private static final String TAG = QiNiuUtils.class.getSimpleName();
    private Configuration config;
    /**
     * Holds the application context when the instance comes from init; the only use here is the
     * failure toast in uploadPictures.
     */
    private Context mContext;
    private UploadManager uploadManager;
    private static QiNiuUtils instance;
    /**
     * Assigned by each uploadPics call, so a second batch started before the first ends replaces
     * the dialog the first batch's callbacks would dismiss.
     */
    private UploadLoadingDialog picDialog;
    /**
     * uploadVideo dismisses and clears this dialog after a successful upload; a failed upload
     * leaves it open.
     */
    private UploadLoadingDialog vidDialog;

    /**
     * Returns one shared instance; only the first caller's application context is kept, later
     * contexts are ignored.
     */
    public static QiNiuUtils init(Context context) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (QiNiuUtils.class) {
                if (instance == null) {
                    // Storing the application context rather than the caller's context keeps the
                    // shared instance from holding on to an Activity.
                    instance = new QiNiuUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Files over 1 MiB go up in 512 KiB chunks, so a 3 MiB file takes 6 chunks. With no recorder,
     * an interrupted chunked upload cannot resume. Uploads go to the up host set in
     * qiniu_up_host, over https when qiniu_use_https says so.
     */
    public QiNiuUtils(Context context) {
        this.mContext = context;
        config = new Configuration.Builder()
                .chunkSize(512 * 1024)          // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)     // 启用分片上传阀值
                .connectTimeout(10)            // 链接超时（秒）
                .useHttps(context.getResources().getBoolean(R.bool.qiniu_use_https)) // 是否使用https上传域名
                .responseTimeout(60)           // 服务器响应超时（秒）
                .recorder(null)           // recorder分片上传时，已上传片记录器
                .recorder(null, null)     // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(new FixedZone(new String[]{context.getString(R.string.qiniu_up_host)})) // 设置七牛空间所在区域
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * 上传单张图片
     *
     * @param picPath
     * @param fileToken
     */
    public void uploadPic(String picPath, String fileToken, final OnUploadCompleteListener onUploadCompleteListener) {
        // An empty path counts as a success with an empty result and makes no network call;
        // picPath must not be null.
        if (picPath.isEmpty()) {
            if (onUploadCompleteListener != null) {
                onUploadCompleteListener.onUploadComplete("");
            }
        } else {
            if (uploadManager != null) {
                // The key is the current time in milliseconds followed by cover.jpg, so a path
                // uploaded at time 12345 is stored as 12345cover.jpg; no UploadOptions are passed.
                uploadManager.put(picPath, System.currentTimeMillis() + "cover.jpg", fileToken, (key, info, response) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK()) {
                        L.d(TAG, response.toString());
                        // The URL uses the key from the response body, which names the stored
                        // object.
                        String imaResult = response.optString("key");
                        String imgUrl = "http://img.cdn.example/" + imaResult;
                        if (onUploadCompleteListener != null) {
                            onUploadCompleteListener.onUploadComplete(imgUrl);
                        }
                    } else {
                        if (onUploadCompleteListener != null) {
                            onUploadCompleteListener.onUploadFail();
                        }
                    }
                }, null);
            }
        }
    }


    /**
     * 上传图片,vfileList
     *
     * @param vfileList
     * @param listener
     */
    public void uploadPictures(Context context, List<String> vfileList, String token, OnUploadPicsCompleteListener listener) {
        // URLs land in completion order, not input order. onPicsComplete fires only after every
        // file succeeds. A failure shows a toast and triggers onUploadFail.
        List<String> pictures = new ArrayList<String>();
        // An empty list reports success at once with an empty result list, without touching
        // uploadManager.
        if (vfileList.size() == 0) {
            if (listener != null) {
                listener.onPicsComplete(pictures);
            }
        } else {
            if (uploadManager != null) {
                for (String path : vfileList) {
                    // Each path gets its own thread, so all uploads run at the same time and their
                    // callbacks can arrive in any order.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadManager.put(path, null, token, new UpCompletionHandler() {
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        L.d(TAG, response.toString());
                                        // No key is sent with this put, so the server names the
                                        // file; the URL is built from the returned hash.
                                        String imaResult = response.optString("hash");
                                        String imgUrl = "http://img.cdn.example/" + imaResult;
                                        pictures.add(imgUrl);

                                        // Completion counts only successes: with three files, the
                                        // third success makes the size 3 and fires onPicsComplete
                                        // once.
                                        if (pictures.size() == vfileList.size()) {
                                            if (listener != null) {
                                                listener.onPicsComplete(pictures);
                                            }
                                        }
                                    } else {
                                        // Each failed file shows its own toast and calls
                                        // onUploadFail, so two failures in one batch give two
                                        // calls.
                                        T.showShort(mContext, "图片上传失败，请检查网络并重新上传");
                                        if (listener != null) {
                                            listener.onUploadFail();
                                        }
                                    }
                                }
                            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                public void progress(String key, double percent) {
                                    L.w(TAG, "上传进度：" + percent);
                                }
                            }, null));
                        }
                    }).start();
                }
            } else {
                // If there is no upload manager, the batch fails without attempting any upload.
                if (listener != null) {
                    listener.onUploadFail();
                }
            }
        }
    }

    /**
     * 上传图片，显示上传进度对话框
     */
    public void uploadPics(Context context, List<String> picPaths, String token, OnUploadPicsCompleteListener onUploadCompleteListener) {
        // Empty paths are dropped before counting, so pathSize and the dialog total cover only
        // real files; a null entry would throw here.
        List<String> picturesPaths = new ArrayList<String>();
        for (String picPath : picPaths) {
            if (!picPath.isEmpty()) {
                Log.w(TAG + " path", picPath);
                picturesPaths.add(picPath);
            }
        }
        final int pathSize = picturesPaths.size();
        final List<String> picList = new ArrayList<String>();
        // The dialog is shown before the empty check, so an all-empty list shows it and dismisses
        // it at once after reporting an empty result.
        picDialog = new UploadLoadingDialog(context, "photo", 1, pathSize);
        picDialog.show();
        if (picturesPaths.size() == 0) {
            if (onUploadCompleteListener != null) {
                onUploadCompleteListener.onPicsComplete(picList);
            }
            if (picDialog != null) {
                picDialog.dismiss();
                picDialog = null;
            }
        } else {
            // Every put starts from this loop on the calling thread; completion order decides the
            // order of URLs in picList.
            for (int x = 0; x < pathSize; x++) {
                if (uploadManager != null) {
                    uploadManager.put(picturesPaths.get(x), null, token, new UpCompletionHandler() {
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.d(TAG, response.toString());
                                // As in uploadPictures, no key is sent, so the hash from the
                                // response forms the URL.
                                String imaResult = response.optString("hash");
                                String imgUrl = "http://img.cdn.example/" + imaResult;
                                picList.add(imgUrl);
                                if (picDialog != null) {
                                    // The dialog gets the number of finished uploads plus one, so
                                    // after the first of three finishes it receives 2.
                                    picDialog.setText(picList.size() + 1);
                                }

                                // The dialog is closed and cleared before the listener runs. A
                                // failed upload adds nothing, so the count never reaches pathSize;
                                // the failure branch closes the dialog and reports onUploadFail.
                                if (picList.size() == pathSize) {
                                    if (picDialog != null) {
                                        picDialog.dismiss();
                                        picDialog = null;
                                    }
                                    if (onUploadCompleteListener != null) {
                                        onUploadCompleteListener.onPicsComplete(picList);
                                    }
                                }
                            } else {
                                // The first failure closes and clears the dialog, so later
                                // callbacks in the same batch skip the dialog but still call
                                // onUploadFail once per failed file.
                                if (picDialog != null) {
                                    picDialog.dismiss();
                                    picDialog = null;
                                }
                                if (onUploadCompleteListener != null) {
                                    onUploadCompleteListener.onUploadFail();
                                }
                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        public void progress(String key, double percent) {
                            L.w(TAG, "上传进度：" + percent);
                        }
                    }, null));
                }
            }
        }
    }

    /**
     * 视频上传
     *
     * @param context
     * @param filePath
     * @param adId
     * @param fileToken
     * @param listener
     */
    public void uploadVideo(Context context, final String filePath, final String adId, final String fileToken, final OnUploadVideoCompleteListener listener) {
        if (uploadManager != null) {
            // adId is used as the storage key, so the returned key and the end of the URL normally
            // match it.
            uploadManager.put(filePath, adId, fileToken, (String key, ResponseInfo info, JSONObject response) -> {
                if (info.isOK()) {
                    L.d(TAG, response.toString());
                    String videoResult = response.optString("key");
                    String videoUrl = "http://img.cdn.example/" + videoResult;
                    if (listener != null) {
                        // The listener runs before the dialog is dismissed, the reverse of the
                        // order used in uploadPics.
                        listener.onVideoComplete(videoUrl);
                    }
                    if (vidDialog != null) {
                        vidDialog.dismiss();
                        vidDialog = null;
                    }
                } else {
                    if (listener != null) {
                        listener.onVideoFail();
                    }
                }
            }, new UploadOptions(null, null, false, (String key, double percent) -> {
            }, null));
        }
    }

    /**
     * onPicsComplete receives the URLs of all files, in completion order; onUploadFail may arrive
     * once for each failed file.
     */
    public interface OnUploadPicsCompleteListener {
        void onPicsComplete(List<String> picList);

        void onUploadFail();
    }

    public interface OnUploadVideoCompleteListener {
        /**
         * result is the CDN URL built from the stored key.
         */
        void onVideoComplete(String result);

        void onVideoFail();
    }

    public interface OnUploadCompleteListener {
        /**
         * result is the image URL, or an empty string when the path was empty and nothing was
         * uploaded.
         */
        void onUploadComplete(String result);

        void onUploadFail();
    }
}
