// Stand-in for PictureSelector 2.x: opens the system's picker for images or videos with
// startActivityForResult, and turns its result (one Uri, or several in ClipData) into local files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private static int maxSelectNum = Integer.MAX_VALUE;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Model openGallery(int mimeType) {
        return new Model(mimeType);
    }

    /** The files picked, at most the last request's maxSelectNum; empty when nothing was picked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (data.getData() != null && !uris.contains(data.getData())) uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            // Picks beyond maxSelectNum are dropped here after the fact, whereas the library's own
            // gallery stops the user at that count.
            String path = uri == null || result.size() >= maxSelectNum ? null : toPath(uri);
            if (path != null) result.add(new LocalMedia(path));
        }
        return result;
    }

    /** A file Uri's path; for a content Uri its media path, else a copy in the cache folder. */
    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        try (Cursor c = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
        } catch (RuntimeException ignored) {
            // no DATA column: copy below
        }
        File file = new File(appContext.getCacheDir(), "picture_" + System.nanoTime() + "_" + uri.getLastPathSegment());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The request being built by openGallery. */
    public class Model {
        private final int mimeType;
        private int max = Integer.MAX_VALUE, selectionMode = PictureConfig.MULTIPLE;

        private Model(int mimeType) {
            this.mimeType = mimeType;
        }

        public Model maxSelectNum(int max) {
            this.max = max;
            return this;
        }

        public Model selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        // The system picker draws its own screen, so these looks of the gallery are taken as given.
        public Model theme(int styleRes) {
            return this;
        }

        public Model imageSpanCount(int count) {
            return this;
        }

        /**
         * No length limit is put on picked videos here, unlike the library's gallery.
         */
        public Model videoMaxSecond(int seconds) {
            return this;
        }

        public Model isCamera(boolean camera) {
            return this;
        }

        public Model isZoomAnim(boolean zoomAnim) {
            return this;
        }

        public Model glideOverride(int width, int height) {
            return this;
        }

        public Model isGif(boolean gif) {
            return this;
        }

        public void forResult(int requestCode) {
            maxSelectNum = selectionMode == PictureConfig.SINGLE ? 1 : max;
            // Any type but ofVideo opens the image picker, so ofAll or ofAudio get images only
            // here, unlike the library.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
