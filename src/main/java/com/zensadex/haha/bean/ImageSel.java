/*
 * Pairs an intro string with a url string, both fixed at construction. The class never chooses
 * which one to show; that choice falls to callers.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** A picked picture: url is the local file, intro a shown address that takes its place when set. */
public class ImageSel implements Serializable {
    private String intro;
    private String url;

    public ImageSel(String intro, String url) {
        this.intro = intro;
        this.url = url;
    }

    public String getIntro() {
        return intro;
    }

    public String getUrl() {
        return url;
    }
}
