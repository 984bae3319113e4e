/*
 * Serializable data holder whose private fields are read and written through plain getters and
 * setters with no checks, so nulls and any integer pass through as given. Most getters return the
 * stored value unchanged. getIscollection instead turns the stored int into a boolean, while its
 * setter still takes the raw int.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class BGM implements Serializable {



    /**
     * vbid : 26
     * vblongtime : 6分钟21秒
     * createtime : 1484751511
     * vbsort : 1
     * vburl : d2dhf_4860
     */



    private int vbid;
    private String vbtitle;
    private String vbuser;
    private String vblongtime;
    private String vbimg;
    private int createtime;
    private int vbsort;
    private String vburl;
    private String path;

    private int iscollection;


    public int getVbid() {
        return vbid;
    }

    public void setVbid(int vbid) {
        this.vbid = vbid;
    }

    public String getVbtitle() {
        return vbtitle;
    }

    public void setVbtitle(String vbtitle) {
        this.vbtitle = vbtitle;
    }

    public String getVbuser() {
        return vbuser;
    }

    public void setVbuser(String vbuser) {
        this.vbuser = vbuser;
    }

    public String getVblongtime() {
        return vblongtime;
    }

    public void setVblongtime(String vblongtime) {
        this.vblongtime = vblongtime;
    }

    public String getVbimg() {
        return vbimg;
    }

    public void setVbimg(String vbimg) {
        this.vbimg = vbimg;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getVbsort() {
        return vbsort;
    }

    public void setVbsort(int vbsort) {
        this.vbsort = vbsort;
    }

    public String getVburl() {
        return vburl;
    }

    public void setVburl(String vburl) {
        this.vburl = vburl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Starts false for every new object and, being non-transient, is serialized along with the
     * other fields.
     */
    private boolean isChoose=false;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * True only for the exact int 1, so the default 0 and values such as 2 or -1 all read back as
     * false.
     */
    public boolean getIscollection() {
        return iscollection == 1;
    }

    /**
     * Takes an int rather than a boolean, so this pair is asymmetric: whatever int is given is
     * stored as is and only the getter applies the equals-1 rule.
     */
    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }
}
