/*
 * Wraps one imgurl string. The no-argument constructor leaves it null, and no setter exists to
 * change it later.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** One picture address, as the nine-grid and the preview take it. */
public class ImgUrl implements Serializable {
    private String imgurl;

    public ImgUrl() {
    }

    public ImgUrl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
