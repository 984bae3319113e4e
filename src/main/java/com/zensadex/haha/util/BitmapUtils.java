/*
 * Writes bitmaps as JPEG under Constants.IMAGE_PATH, at quality 100 or 80, and hands uri lookup
 * and file deletion to FileUtils.
 */
package com.zensadex.haha.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zensadex.haha.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class BitmapUtils {

    public static String getRealFilePath(Context context, Uri uri) {
        return FileUtils.getPathFromUri(context, uri);
    }

    /**
     * 以 JPEG 保存到 IMAGE_PATH/name
     */
    public static File saveFile(Bitmap bitmap, String name, Context context) throws IOException {
        return write(bitmap, new File(Constants.IMAGE_PATH, name), 100);
    }

    /**
     * 压缩保存到 IMAGE_PATH/name，返回文件路径
     */
    public static String compressBitmapToFile(Bitmap bitmap, String name) throws IOException {
        // Does the same write at quality 80. For example, the name a.jpg gives the path
        // IMAGE_PATH/a.jpg.
        return write(bitmap, new File(Constants.IMAGE_PATH, name), 80).getPath();
    }

    public static boolean deleteFile(String path) {
        return FileUtils.deleteFile(path);
    }

    private static File write(Bitmap bitmap, File file, int quality) throws IOException {
        // Creates IMAGE_PATH and any folders inside name, and an existing file of that name is
        // overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }
}
