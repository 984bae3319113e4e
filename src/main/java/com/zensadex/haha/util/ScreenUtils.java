/*
 * Reads the screen width, converts dp to pixels and finds the status bar height, which can be
 * stored through D and read back later without a Context.
 */
package com.zensadex.haha.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is
        // cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, and then 25dp is used.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dp2px(context, 25);
    }

    /**
     * 保存状态栏高度，供 getStatusBar 和 "status_bar_height" 读取
     */
    public static void saveStatusBarHeight(Context context) {
        D.getInstance(context).putInt("status_bar_height", getStatusBarHeight(context));
    }

    public static int getStatusBar() {
        // The 50 is the raw pixel fallback passed to D and is not converted from dp.
        return D.get().getInt("status_bar_height", 50);
    }
}
