/*
 * Is built from a context it does not keep and adds nothing to GPUImageFilter.
 */
package com.zensadex.haha.shortvideo.beauty.filter;

import android.content.Context;

/** Plain stand-in for the beauty (skin smoothing) filter of the camera renderer (see GPUImageFilter). */
public class MagicBeautyFilter extends GPUImageFilter {
    public MagicBeautyFilter(Context context) {
    }
}
