package com.zensadex.haha.shortvideo.beauty.filter;

/** Plain stand-in for the Hue filter of the camera renderer (see GPUImageFilter). */
public class GPUImageHueFilter extends GPUImageFilter {
}
