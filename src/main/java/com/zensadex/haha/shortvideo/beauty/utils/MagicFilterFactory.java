/*
 * Maps an integer code from MagicFilterType to a newly built GPUImageFilter subclass and keeps the
 * last requested code in static state. Only the beauty filter uses the Context. NONE or any
 * unmatched code yields null.
 */
package com.zensadex.haha.shortvideo.beauty.utils;

import android.content.Context;

import com.zensadex.haha.shortvideo.beauty.filter.GPUImageFilter;
import com.zensadex.haha.shortvideo.beauty.filter.GPUImageHighlightShadowFilter;
import com.zensadex.haha.shortvideo.beauty.filter.GPUImageHueFilter;
import com.zensadex.haha.shortvideo.beauty.filter.GPUImageRGBFilter;
import com.zensadex.haha.shortvideo.beauty.filter.GPUImageSepiaFilter;
import com.zensadex.haha.shortvideo.beauty.filter.MagicBeautyFilter;

public class MagicFilterFactory {

    /**
     * Static, so it holds the code from the most recent getFilters call, shared by every instance.
     */
    private static int mFilterType = 0;

    public static GPUImageFilter getFilters(int type, Context mContext) {
        GPUImageFilter filter = null;
        mFilterType = type;
        switch (mFilterType) {
            case MagicFilterType.BEAUTY:
                filter = new MagicBeautyFilter(mContext);
                break;
            case MagicFilterType.RGB:
                filter = new GPUImageRGBFilter();
                break;
            case MagicFilterType.HIGHLIGHT_SHADOW:
                filter = new GPUImageHighlightShadowFilter();
                break;
            case MagicFilterType.HUE:
                filter = new GPUImageHueFilter();
                break;
            case MagicFilterType.SEPIA:
                filter = new GPUImageSepiaFilter();
                break;
            // NONE and unknown codes both leave filter null, so callers must handle a null return.
            case MagicFilterType.NONE:
                break;
            default:
                break;
        }

        return filter;
    }

    /**
     * Instance method that reads the static field, e.g. 3 after getFilters(HIGHLIGHT_SHADOW, ctx).
     */
    public int getFilterType() {
        return mFilterType;
    }


}
