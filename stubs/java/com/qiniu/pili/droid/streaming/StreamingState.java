package com.qiniu.pili.droid.streaming;

/** Stand-in for PLDroidMediaStreaming's StreamingState. */
public enum StreamingState {
    PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, OPEN_CAMERA_FAIL, DISCONNECTED
}
