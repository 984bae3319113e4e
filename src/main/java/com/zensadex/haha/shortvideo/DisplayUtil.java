/*
 * Reads the display size in pixels to get the preview's aspect ratio.
 */
package com.zensadex.haha.shortvideo;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for the camera preview.
 */
public class DisplayUtil {
    /** Height over width of the screen, e.g. 1920x1080 gives 1.777. */
    public static float getScreenRate(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Casting first keeps the division in float; integer 1920/1080 would give 1.
        return (float) dm.heightPixels / dm.widthPixels;
    }
}
