/*
 * Holds one first-level category: its id, name, image, link and type text, plus its list of
 * GoodsTypeTwo second-level categories. There is no no-argument constructor. An instance starts
 * from either id, name and image, or from the name alone, and the other fields are filled through
 * setters.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

/**
 * GoodsTypeOne:    一级分类
 */
public class GoodsTypeOne implements Serializable{
    private String gcid;
    private String gcname;
    private String gcimg;
    private String gcurl;
    private String isgoods;
    /**
     * Null until setTwoclass is called. The getter returns the stored list itself.
     */
    private List<GoodsTypeTwo> twoclass;
    private String type;

    public GoodsTypeOne(String gcid, String gcname, String gcimg) {
        this.gcid = gcid;
        this.gcname = gcname;
        this.gcimg = gcimg;
    }

    /**
     * Leaves gcid and gcimg null, so such an entry carries only its name until setters fill the
     * rest.
     */
    public GoodsTypeOne(String gcname) {
        this.gcname = gcname;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getGcname() {
        return gcname;
    }

    public void setGcname(String gcname) {
        this.gcname = gcname;
    }

    public String getGcimg() {
        return gcimg;
    }

    public void setGcimg(String gcimg) {
        this.gcimg = gcimg;
    }

    public String getGcurl() {
        return gcurl;
    }

    public void setGcurl(String gcurl) {
        this.gcurl = gcurl;
    }

    public String getIsgoods() {
        return isgoods;
    }

    public void setIsgoods(String isgoods) {
        this.isgoods = isgoods;
    }

    public List<GoodsTypeTwo> getTwoclass() {
        return twoclass;
    }

    public void setTwoclass(List<GoodsTypeTwo> twoclass) {
        this.twoclass = twoclass;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
