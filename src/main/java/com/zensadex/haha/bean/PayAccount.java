/*
 * Carries seven string values for one record through getters and setters with no checks or
 * conversion, so every field starts as null and keeps whatever text a caller sets; Serializable
 * lets it pass through Java serialization.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class PayAccount implements Serializable{

    /**
     * Every field is a String, createtime included, so any date or number format is left to the
     * code that fills and reads them.
     */
    private String mapid;
    private String mid;
    private String mapname;
    private String createtime;
    private String mapnum;
    private String maptid;
    private String maptname;

    public String getMapnum() {
        return mapnum;
    }

    public void setMapnum(String mapnum) {
        this.mapnum = mapnum;
    }

    public String getMapid() {
        return mapid;
    }

    public void setMapid(String mapid) {
        this.mapid = mapid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMapname() {
        return mapname;
    }

    public void setMapname(String mapname) {
        this.mapname = mapname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMaptid() {
        return maptid;
    }

    public void setMaptid(String maptid) {
        this.maptid = maptid;
    }

    public String getMaptname() {
        return maptname;
    }

    public void setMaptname(String maptname) {
        this.maptname = maptname;
    }

    @Override
    public String toString() {
        // Output lists mapid, mid, mapname, createtime, maptid and maptname in that order, each
        // quoted, e.g. mapid='7' after setMapid("7").
        return "PayAccount{" +
                "mapid='" + mapid + '\'' +
                ", mid='" + mid + '\'' +
                ", mapname='" + mapname + '\'' +
                ", createtime='" + createtime + '\'' +
                ", maptid='" + maptid + '\'' +
                ", maptname='" + maptname + '\'' +
                '}';
    }
}
