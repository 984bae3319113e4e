/*
 * Two media modes: short-video recording and live stream pushing.
 */
package com.zensadex.haha.shortvideo.beauty.core;

public enum  MediaType {
    MEDIA_RECORD,//短视频录制
    MEDIA_PUSH,//直播推流
}
