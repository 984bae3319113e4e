package com.umeng.socialize;

/** Stand-in for Umeng's UMShareConfig: whether getting user info asks for authorization first. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
