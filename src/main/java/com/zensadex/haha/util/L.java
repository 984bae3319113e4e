/*
 * Thin static wrappers over android.util.Log. The one-argument forms log under the fixed tag
 * "haha". Every message goes through String.valueOf, so null prints as "null", and other objects,
 * exceptions included, print their toString() text rather than a stack trace.
 */
package com.zensadex.haha.util;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "haha";

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void w(Object msg) {
        w(TAG, msg);
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
