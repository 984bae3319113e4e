package com.umeng.socialize.bean;

/** Stand-in for Umeng share's SHARE_MEDIA: the share and sign-in platforms. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
