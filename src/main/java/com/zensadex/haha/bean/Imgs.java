/*
 * Holds one detail image record: its url, id, image path and creation time, plus gid and osgid
 * fields with the same names as in Good. The only constructor takes giimg, so each instance starts
 * with that value and leaves every other field null until it is set.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * Imgs:     详情图片
 */

public class Imgs implements Serializable {

    private String url;
    private String giid;
    private String giimg;
    private String createtime;
    private String gid;
    private String osgid;

    /**
     * There is no no-argument constructor, so any code creating an Imgs must supply giimg.
     */
    public Imgs(String giimg) {
        this.giimg = giimg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGiid() {
        return giid;
    }

    public void setGiid(String giid) {
        this.giid = giid;
    }

    public String getGiimg() {
        return giimg;
    }

    public void setGiimg(String giimg) {
        this.giimg = giimg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getOsgid() {
        return osgid;
    }

    public void setOsgid(String osgid) {
        this.osgid = osgid;
    }

}
