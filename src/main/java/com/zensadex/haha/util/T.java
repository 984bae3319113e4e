/*
 * Shows a short or long Toast for the given text; Toast.makeText must run on a thread with a
 * Looper, normally the main thread.
 */
package com.zensadex.haha.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class T {
    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
