/*
 * Loads images into ImageViews with Glide. Each static setter picks its own placeholder, crop,
 * size and disk-cache strategy, and skips the request when context (or path, where there is one)
 * is null. Setters that check isFinishing also skip when the activity is closing, and they need
 * context to be a BaseActivity. A single instance, made by init, keeps a context that download
 * uses to show the host activity's loading dialog. downloadPics strips query strings from image
 * URLs before calling download.
 */
package com.zensadex.haha.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Imgs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GlideLoader
 * @Description: 图片加载
 */
public class GlideLoader {

    private static final String TAG = "GlideLoader";
    private Context mContext;
    /**
     * The shared instance keeps the context from the first init call; contexts passed to later
     * calls are ignored.
     */
    private static GlideLoader instance;

    public GlideLoader(Context context) {
        mContext = context;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner one stops two threads that both saw null from creating two instances.
     */
    public static GlideLoader init(Context context) {
        if (instance == null) {
            synchronized (GlideLoader.class) {
                if (instance == null) {
                    instance = new GlideLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * @Method: Portrait
     * @Description: 设置头像
     * @param context
     * @param path
     * @param iv
     */
    public  static void setPortrait(Context context,String path, ImageView iv) {
        if (context == null || path == null) {
            return;
        }
        // sizeMultiplier(0.8f) scales the requested size, so the 200x200 override loads at about
        // 160x160. ALL caches both the original data and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_portrait)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(200,200);
        Glide.with(context).load(path).apply(options).into(iv);
    }
    /**
     * @Method: Image
     * @param path
     * @param iv
     */
    public static void setImage(Context context,String path, ImageView iv) {
        // Unlike setPortrait, this casts context to BaseActivity to check isFinishing, so a
        // non-activity context throws ClassCastException. With no override, the size follows the
        // view, scaled by 0.8.
        if (context == null || ((BaseActivity)context).isFinishing() || path == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(path).apply(options).into(iv);
    }
    public static void setImagess(Context context,String path, ImageView iv) {
        if (context == null  || path == null) {
            return;
        }
        // Like setPortrait but at 600x600, about 480x480 after the 0.8 multiplier, with no
        // finishing check.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_portrait)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(600,600);
        Glide.with(context).load(path).apply(options).into(iv);
    }
    public static void setImagesss(Context context,String path, ImageView iv) {
        if (context == null  || path == null) {
            return;
        }
        // Sets only a placeholder, so crop, size and caching stay at Glide's defaults.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.start);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    public static void setImageSquare(Context context,String path, ImageView iv) {
        if (context == null || ((BaseActivity)context).isFinishing() || path == null) {
            return;
        }
        // RESOURCE caches only the decoded, transformed image on disk, not the original download.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_square)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(path).apply(options).into(iv);
    }
    /**
     * Same request options as setImageSquare.
     */
    public static void setLevel(Context context,String path, ImageView iv) {
        if (context == null || ((BaseActivity)context).isFinishing() || path == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_square)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(path).apply(options).into(iv);
    }
    public static void setGif(Context context, int id, ImageView iv){
        if (context == null || ((BaseActivity)context).isFinishing() ) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_default_square)
                .centerCrop()
                .sizeMultiplier(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // asGif makes Glide decode the resource id as an animated GIF.
        Glide.with(context).asGif().load(id).into(iv);
    }

    private List<File> paths = new ArrayList<>();

    /**
     * @Method: 图片下载
     * @param context
     * @param images
     */
    public void downloadPics(Context context, List<Imgs> images) {
        // First collects every image URL from getGiimg. Then, for each URL, it cuts everything
        // from the first '?', so "a.jpg?w=1" becomes "a.jpg", logs the result and calls download
        // with the total count. images must be non-null, and a null URL throws at contains.
        List<String> urls = new ArrayList<>();
        String path;
        for (Imgs json : images){
            urls.add(json.getGiimg());
        }
        for (String url : urls){
            path = url;
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
            L.d(path);
            download(context, path, urls.size());
        }
    }
    /**
     * Synchronized on the instance, so concurrent calls run one at a time. Uses the stored
     * mContext rather than the context argument to show the host activity's loading text. It then
     * makes cmd unclosable by Back or outside taps, so mContext must be a BaseActivity.
     */
    public synchronized void download(final Context context, final String path, int length) {
        if (mContext != null) {
            ((BaseActivity) mContext).showLoading("正在下载图片...");
            ((BaseActivity) mContext).cmd.setCancelable(false);
            ((BaseActivity) mContext).cmd.setCanceledOnTouchOutside(false);
        }
    }

    private OnGlideCompleteListener onGlideCompleteListener;

    /**
     * Each call replaces the stored listener, so only one is held at a time.
     */
    public void setOnGlideCompleteListener(OnGlideCompleteListener onGlideCompleteListener) {
        this.onGlideCompleteListener = onGlideCompleteListener;
    }

    public interface OnGlideCompleteListener {
        void onGlideComplete(ArrayList<Uri> uris);
    }
}
