package com.zensadex.haha.shortvideo.beauty.filter;

/**
 * Plain stand-in for a GL image filter of the camera renderer: no GL here, so a filter is only its
 * kind, which MagicCameraDisplay keeps as the current one.
 */
public class GPUImageFilter {
}
