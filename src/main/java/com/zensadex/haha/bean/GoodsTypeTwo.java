/*
 * Holds one second-level category as four text fields with direct accessors. Its gtcid and gcid
 * fields have the same names as in Good, which carries both for a product, and gcid also appears
 * in GoodsTypeOne.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * GoodsTypeTwo:    二级分类
 */
public class GoodsTypeTwo implements Serializable {
    private String gtcid;
    private String gcid;
    private String gtcname;
    private String gtcimg;

    public String getGtcid() {
        return gtcid;
    }

    public void setGtcid(String gtcid) {
        this.gtcid = gtcid;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getGtcname() {
        return gtcname;
    }

    public void setGtcname(String gtcname) {
        this.gtcname = gtcname;
    }

    public String getGtcimg() {
        return gtcimg;
    }

    public void setGtcimg(String gtcimg) {
        this.gtcimg = gtcimg;
    }
}
