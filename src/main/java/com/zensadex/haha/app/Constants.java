/*
 * Shared local storage paths and file names for pictures.
 */
package com.zensadex.haha.app;

import android.os.Environment;

/**
 * 本地文件路径和文件名
 */
public class Constants {
    /**
     * Evaluated once, when the class loads: the external storage root plus "/haha". IMAGE_PATH
     * sits one level below it.
     */
    public static final String STORAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/haha";
    public static final String IMAGE_PATH = STORAGE_PATH + "/image";

    public static final String FILENAME_DISCUSS_RELEASE_PICTURE = "discuss_release.jpg";
    public static final String FILENAME_DISCUSS_COMMENT_PICTURE = "discuss_comment.jpg";
}
