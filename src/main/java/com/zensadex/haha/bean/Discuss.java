/*
 * Serializable data holder of ints, strings and a string list, all read and written through plain
 * accessors with no validation. getIsparisedp and getIscollection turn stored ints into booleans
 * by comparing with 1, while their setters take ints. getMname and setMname read and write the
 * field mnickname, so here the accessor names and the field name differ.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

public class Discuss implements Serializable {

    /**
     * dpid : 12
     * dpshare : 1
     * createtime : 1483755515
     * dpcontent : 我们就
     * ptid : 3
     * mimg : null
     * dpimgurl : [null]
     * ishot : 0
     * commentcount : 0
     * parisedpsum : 1
     * isparisedp : 1
     * iscollection : 1
     * collectionsum : 2
     */

    private String dpid;
    private int dpshare;
    private int createtime;
    private String dpcontent;
    private int ptid;
    private String mnickname;
    private String mimg;
    private int ishot;
    private int commentcount;
    private int parisedpsum;
    private int isparisedp;
    private int iscollection;
    private int collectionsum;
    /**
     * Stored and returned by reference with no copy, so changes a caller makes to the list are
     * seen through this object; it stays null until setDpimgurl is called.
     */
    private List<String> dpimgurl;

    private String shareurl;

    /**
     * Plain int that stays 0 until setSerial runs; nothing here keeps it unique or in order.
     */
    private int serial;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public int getDpshare() {
        return dpshare;
    }

    public void setDpshare(int dpshare) {
        this.dpshare = dpshare;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getDpcontent() {
        return dpcontent;
    }

    public void setDpcontent(String dpcontent) {
        this.dpcontent = dpcontent;
    }

    public int getPtid() {
        return ptid;
    }

    public void setPtid(int ptid) {
        this.ptid = ptid;
    }

    /**
     * Reads mnickname, not a field called mname, so the accessor name does not match the field it
     * exposes.
     */
    public String getMname() {
        return mnickname;
    }

    public void setMname(String mname) {
        this.mnickname = mname;
    }

    public String getMimg() {
        return mimg;
    }

    public void setMimg(String mimg) {
        this.mimg = mimg;
    }

    public List<String> getDpimgurl() {
        return dpimgurl;
    }

    public void setDpimgurl(List<String> dpimgurl) {
        this.dpimgurl = dpimgurl;
    }

    public int getIshot() {
        return ishot;
    }

    public void setIshot(int ishot) {
        this.ishot = ishot;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getParisedpsum() {
        return parisedpsum;
    }

    public void setParisedpsum(int parisedpsum) {
        this.parisedpsum = parisedpsum;
    }

    /**
     * True only when the stored int is exactly 1; any other value, including the default 0, gives
     * false.
     */
    public boolean getIsparisedp() {
        return isparisedp == 1;
    }

    public void setIsparisedp(int isparisedp) {
        this.isparisedp = isparisedp;
    }

    /**
     * Same rule as getIsparisedp: only a stored 1 reads as true.
     */
    public boolean getIscollection() {
        return iscollection == 1;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public int getCollectionsum() {
        return collectionsum;
    }

    public void setCollectionsum(int collectionsum) {
        this.collectionsum = collectionsum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
