/*
 * Gathers storage folders under Constants.STORAGE_PATH, folder setup, file copy and delete, and
 * the intents for taking a photo, picking from the album and a square crop. Each intent is started
 * for a result with its request code, from either an Activity or a support Fragment. The crop
 * helpers return the output Uri so the caller can read the result in onActivityResult. Lookups
 * from Uri to path and from file to the media store use the ContentResolver and fall back to the
 * file's own path or Uri.
 */
package com.zensadex.haha.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zensadex.haha.app.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地文件、拍照、相册和裁剪（请求码：8858 拍照，8857 相册，8856 裁剪）
 */
public class FileUtils {
    public static final String IMAGE_PATH = Constants.IMAGE_PATH;
    public static final String BGM_PATH = Constants.STORAGE_PATH + "/bgm";
    public static final String DRAFT_PATH = Constants.STORAGE_PATH + "/draft";
    public static final String VIDEO_PATH = Constants.STORAGE_PATH + "/video";
    public static final String AAC_PATH = Constants.STORAGE_PATH + "/aac";

    public static final int REQUEST_CAMERA = 8858;
    public static final int REQUEST_ALBUM = 8857;
    public static final int REQUEST_CROP = 8856;

    public static boolean createAllDocument() {
        boolean ok = true;
        // ok stays true only if every folder exists afterwards, and since the right side of &= is
        // always evaluated, one failure does not stop the other folders from being tried.
        for (String path : new String[]{IMAGE_PATH, BGM_PATH, DRAFT_PATH, VIDEO_PATH, AAC_PATH}) {
            File dir = new File(path);
            ok &= dir.isDirectory() || dir.mkdirs();
        }
        return ok;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for a missing path or a folder, so folders are never removed here.
        return file.isFile() && file.delete();
    }

    /**
     * 复制文件到 dirPath/name（保存草稿），返回提示文字
     */
    public static String saveFile(File src, String dirPath, String name) {
        File dir = new File(dirPath);
        // Returns the failure text without throwing, also when the folder cannot be made.
        if (!dir.isDirectory() && !dir.mkdirs()) return "保存失败";
        // An existing file with the same name is overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(new File(dir, name))) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return "已保存到草稿箱";
        } catch (Exception e) {
            L.e("FileUtils", e);
            return "保存失败";
        }
    }

    private static Intent cameraIntent(File output) {
        // With EXTRA_OUTPUT the camera app writes the full image to output, so the result intent
        // carries no image.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
    }

    private static Intent albumIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    public static void startActionCamera(Activity activity, File output) {
        activity.startActivityForResult(cameraIntent(output), REQUEST_CAMERA);
    }

    public static void startAlbum(Activity activity) {
        activity.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static void startActionCamera(Fragment fragment, File output) {
        fragment.startActivityForResult(cameraIntent(output), REQUEST_CAMERA);
    }

    public static void startAlbum(Fragment fragment) {
        fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    /**
     * 打开裁剪，返回裁剪结果将写入的 Uri
     */
    public static Uri cropPhoto(Activity activity, String path) {
        Uri output = cropOutput();
        // The result only signals completion, and the image itself is read from the returned Uri.
        activity.startActivityForResult(cropIntent(Uri.fromFile(new File(path)), output), REQUEST_CROP);
        return output;
    }

    public static Uri cropPhoto(Fragment fragment, String path) {
        // Turns the path into a file Uri and uses the Uri overload.
        return cropPhoto(fragment, Uri.fromFile(new File(path)));
    }

    public static Uri cropPhoto(Fragment fragment, Uri uri) {
        Uri output = cropOutput();
        fragment.startActivityForResult(cropIntent(uri, output), REQUEST_CROP);
        return output;
    }

    private static Uri cropOutput() {
        new File(IMAGE_PATH).mkdirs();
        // Each call makes a new name from the millisecond clock, and the folder is made first so
        // the crop app can write there.
        return Uri.fromFile(new File(IMAGE_PATH, "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    private static Intent cropIntent(Uri src, Uri output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect keeps the crop square, and return-data false sends the result through the
        // output Uri instead of the intent.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the crop app read the source Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * file:// 直接取路径，content:// 从媒体库查询
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // The first row's DATA column is the path; no row, or a failed query, falls through to
            // uri.getPath().
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception e) {
            L.e("FileUtils", e);
        }
        return uri.getPath();
    }

    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * 图片文件在媒体库中的 Uri，没有则加入媒体库
     */
    public static Uri getImageContentUri(Context context, File file) {
        String path = file.getAbsolutePath();
        // Looks the file up by its exact absolute path, and a match builds the content Uri from
        // the row's _ID.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getInt(0));
            }
        } catch (Exception e) {
            L.e("FileUtils", e);
        }
        // If nothing is found, inserts a row holding only the path, and falls back to a file Uri
        // if the insert returns null.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri != null ? uri : Uri.fromFile(file);
    }
}
