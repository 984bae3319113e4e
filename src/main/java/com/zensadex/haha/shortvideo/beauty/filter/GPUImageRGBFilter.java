package com.zensadex.haha.shortvideo.beauty.filter;

/** Plain stand-in for the RGB filter of the camera renderer (see GPUImageFilter). */
public class GPUImageRGBFilter extends GPUImageFilter {
}
