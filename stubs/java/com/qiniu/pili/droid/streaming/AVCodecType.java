package com.qiniu.pili.droid.streaming;

/** Stand-in for PLDroidMediaStreaming's AVCodecType: which encoders a stream uses. */
public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC, HW_VIDEO_WITH_HW_AUDIO_CODEC
}
