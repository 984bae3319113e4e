package com.zensadex.haha.shortvideo.beauty.filter;

/** Plain stand-in for the Sepia filter of the camera renderer (see GPUImageFilter). */
public class GPUImageSepiaFilter extends GPUImageFilter {
}
