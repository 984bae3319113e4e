/*
 * Holds four string values with getters and setters only; it does not implement Serializable, so
 * Java serialization of an instance, directly or as a non-null field of a Serializable object,
 * throws NotSerializableException.
 */
package com.zensadex.haha.bean;

public class PlatPay {

    private String mapnum;
    private String maptid;
    private String maptname;
    private String createtime;

    public String getMapnum() {
        return mapnum;
    }

    public void setMapnum(String mapnum) {
        this.mapnum = mapnum;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        // Prints maptid, maptname and createtime, each as name='value'; mapnum is not part of the
        // text.
        return "PlatPay{" +
                "maptid='" + maptid + '\'' +
                ", maptname='" + maptname + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
