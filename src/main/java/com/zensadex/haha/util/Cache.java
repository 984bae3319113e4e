/*
 * Persists objects with Java serialization into app-private files that carry a .ser suffix, reads
 * them back, and judges when a cached file is missing or stale. Expiry compares a file's
 * last-modified time with a per-name lifetime in minutes, registered in memory by the
 * four-argument saveObject, or with a 30-day default otherwise. Clearing scans the files directory
 * for .ser names and deletes all of them or one chosen by name.
 */
package com.zensadex.haha.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 缓存管理
 *
 */
public class Cache {
    private final static String CACHE_EXTENSION = ".ser";
    private final static String CACHE_SHARED_PREFERENCES = "cache_sharedpreferences";

    /**
     * 24 h × 60 × 60 × 1000 × 30 = 2,592,000,000 ms, i.e. 30 days; starting with 24L keeps the
     * product from overflowing int.
     */
    private final static long CACHE_TIME_DEFAULT = 24L * 60 * 60 * 1000 * 30; // 默认缓存时间
    /**
     * Lifetimes in minutes keyed by cache name; held only in memory, so after a process restart
     * every name falls back to the default lifetime.
     */
    private final static HashMap<String, Integer> mMap = new HashMap<String, Integer>();

    /**
     * 保存对象
     *
     * @param fileName             保存的文件名称
     * @param serializableObject 保存的对象
     * @return
     */
    public static boolean saveObject(Context AppContext, String fileName, List serializableObject) {
        // Writes without registering a lifetime, so isCacheDataFailure applies the 30-day default
        // unless this name was registered earlier. Returns false if opening or writing throws.
        boolean isSaveSuccess = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any existing file of the same name, which also resets the
            // last-modified time that expiry is measured from.
            fos = AppContext.openFileOutput(fileName + CACHE_EXTENSION, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(serializableObject);
            oos.flush();

            L.v("response 文件 " + fileName + CACHE_EXTENSION + " 已缓存");

            isSaveSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Close errors, including a null stream when opening failed, are caught and printed so
            // they never change the returned result.
            try {
                oos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSaveSuccess;
    }

    /**
     * 保存对象
     *
     * @param fileName             保存的文件名称
     * @param serializableObject 保存的对象
     * @param validMinutes       缓存时间（分钟）
     * @return
     */
    public static boolean saveObject(Context AppContext, String fileName, Serializable serializableObject, int validMinutes) {

        // Registered before the write, so the lifetime applies even if the write fails; a later
        // save under the same name replaces it.
        mMap.put(fileName, validMinutes);
        boolean isSaveSuccess = false;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = AppContext.openFileOutput(fileName + CACHE_EXTENSION, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(serializableObject);
            oos.flush();
            isSaveSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSaveSuccess;
    }

    /**
     * 读取对象
     *
     * @return
     */
    public static Serializable readObject(Context AppContext, String file) {

        // Returns the deserialized object, or null when the file is absent, unreadable or not
        // Serializable; it does not check expiry, which isCacheDataFailure does.
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = AppContext.openFileInput(file + CACHE_EXTENSION);
            ois = new ObjectInputStream(fis);
            // The finally block still closes both streams before this value reaches the caller.
            return (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断缓存数据是否已失效（不存在或已过期）
     *
     * @param cacheFileName 缓存文件名
     * @return
     */
    public static boolean isCacheDataFailure(Context AppContext, String cacheFileName) {

        boolean failure = false;
        long cache_time = CACHE_TIME_DEFAULT;
        if (mMap.get(cacheFileName) != null) {
            // Example: validMinutes 5 gives 5 × 60 × 1000 = 300,000 ms, so a file modified 6
            // minutes ago counts as stale.
            cache_time = mMap.get(cacheFileName) * 60L * 1000;
        }
        File data = AppContext.getFileStreamPath(cacheFileName + CACHE_EXTENSION);
        // True when the file is missing or older than the lifetime; an age exactly equal to the
        // lifetime still counts as valid.
        if (data.exists() && (System.currentTimeMillis() - data.lastModified()) > cache_time) {
            failure = true;
        } else if (!data.exists()) {
            failure = true;
        }
        return failure;
    }

    /**
     * 清除所有缓存
     *
     * @param mContext
     */
    public static void clearAllCache(Context mContext) {

        // Only top-level names ending in .ser inside the app files directory are deleted; other
        // files are left in place.
        File filesDir = mContext.getFilesDir();

        L.v("缓存文件根路径：" + filesDir.getAbsolutePath());

        //指定文件过滤器
        FilenameFilter filter = new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {

                /*
                 * File.list()获得目录下全部文件和目录
                 * 当前目录	非递归
                 * 获取指定过滤器的文件和目录
                 * 符合过滤器规则的都是要显示在我们列表中 的
                 */
                return name.endsWith(CACHE_EXTENSION);
            }
        };

        //指定过滤器的文件和目录
        String[] cacheFileList = filesDir.list(filter);

        L.v("指定过滤器的文件和目录：" + Arrays.toString(cacheFileList));

        for (String s : cacheFileList) {

            L.v("缓存文件名：" + s);

            // getFileStreamPath resolves the bare name back into the same files directory.
            File temp = mContext.getFileStreamPath(s);
            L.v("new File(s)：" + temp.getAbsolutePath());
            if (temp.delete()) {
                L.v("已删除缓存文件：" + s);
            } else {
                L.v("缓存文件删除失败：" + s);
            }
        }
    }


    /**
     * Deletes only the file named fileName plus .ser when it is listed; nothing happens if no name
     * matches.
     */
    public static void clearCache(Context context, String fileName) {

        File filesDir = context.getFilesDir();


        //指定文件过滤器
        FilenameFilter filter = new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {

                /*
                 * File.list()获得目录下全部文件和目录
                 * 当前目录	非递归
                 * 获取指定过滤器的文件和目录
                 * 符合过滤器规则的都是要显示在我们列表中 的
                 */
                return name.endsWith(CACHE_EXTENSION);
            }
        };

        //指定过滤器的文件和目录
        String[] cacheFileList = filesDir.list(filter);

        for (String s : cacheFileList) {

            // Full-name comparison, so a cache whose name merely ends the same way is not removed.
            if (TextUtils.equals(s, fileName + Cache.CACHE_EXTENSION)) {
                File temp = context.getFileStreamPath(s);

                if (temp.delete()) {
                    L.w("已删除缓存文件：" + s);
                } else {
                    L.w("缓存文件删除失败：" + s);
                }
            }
        }
    }

}
