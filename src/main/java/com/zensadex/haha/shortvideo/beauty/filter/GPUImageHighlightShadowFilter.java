package com.zensadex.haha.shortvideo.beauty.filter;

/** Plain stand-in for the HighlightShadow filter of the camera renderer (see GPUImageFilter). */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
}
