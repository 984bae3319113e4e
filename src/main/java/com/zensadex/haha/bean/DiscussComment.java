/*
 * Serializable data holder for one record, a list of DiscussReply objects and a second group of
 * fields whose names start with f, all with plain accessors and no validation. Several values are
 * kept as strings (cmid, createtime, parise, replycount) while others are ints, so callers must
 * parse wherever they need numbers. getReplies and setReplies map to the field replist, and
 * getMname and setMname map to mnickname. getIsparise is the only getter that converts its value.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

public class DiscussComment implements Serializable {


    /**
     * cmid : 2
     * cmcontent : 2345
     * createtime : 1484398661
     * cmimg : 
     * parise : 0
     * replycount : 0
     * serial : 1
     */

    private String cmid;
    private String mnickname;
    private String mimg;
    private String cmcontent;
    /**
     * Held as a String, unlike fcreatetime, which is an int, so comparing the two needs parsing
     * first.
     */
    private String createtime;
    private String cmimg;
    /**
     * parise and replycount are strings, while the neighbouring parisesum and isparise are ints.
     */
    private String parise;
    private String replycount;
    private int serial;

    private int parisesum;
    private int mid;
    private int isparise;

    private int ctype;
    private int fcmid;
    private int parisesvsum;
    private int fdpid;
    private int fmid;
    private String fcmcontent;
    private int fcreatetime;
    private int fcmpraise;
    private String fmnickname;
    private String fmimg;
    private int isv;

    /**
     * setReplies stores the caller's list without copying and getReplies hands the same list back;
     * it is null until set.
     */
    private List<DiscussReply> replist;

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    /**
     * Declared below its accessors, which Java allows; its type is String while fdpid is an int.
     */
    private String dpid;

    public List<DiscussReply> getReplies() {
        return replist;
    }

    public void setReplies(List<DiscussReply> replies) {
        this.replist = replies;
    }

    public String getCmid() {
        return cmid;
    }

    public void setCmid(String cmid) {
        this.cmid = cmid;
    }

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

    public String getCmcontent() {
        return cmcontent;
    }

    public void setCmcontent(String cmcontent) {
        this.cmcontent = cmcontent;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCmimg() {
        return cmimg;
    }

    public void setCmimg(String cmimg) {
        this.cmimg = cmimg;
    }

    public String getParise() {
        return parise;
    }

    public void setParise(String parise) {
        this.parise = parise;
    }

    public String getReplycount() {
        return replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getParisesum() {
        return parisesum;
    }

    public void setParisesum(int parisesum) {
        this.parisesum = parisesum;
    }

    /**
     * True only when isparise is exactly 1, so the default 0 and any other int read as false;
     * setIsparise still takes the raw int.
     */
    public boolean getIsparise() {
        return isparise == 1;
    }

    public void setIsparise(int isparise) {
        this.isparise = isparise;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getFcmid() {
        return fcmid;
    }

    public void setFcmid(int fcmid) {
        this.fcmid = fcmid;
    }

    public int getParisesvsum() {
        return parisesvsum;
    }

    public void setParisesvsum(int parisesvsum) {
        this.parisesvsum = parisesvsum;
    }

    public int getFdpid() {
        return fdpid;
    }

    public void setFdpid(int fdpid) {
        this.fdpid = fdpid;
    }

    public int getFmid() {
        return fmid;
    }

    public void setFmid(int fmid) {
        this.fmid = fmid;
    }

    public String getFcmcontent() {
        return fcmcontent;
    }

    public void setFcmcontent(String fcmcontent) {
        this.fcmcontent = fcmcontent;
    }

    public int getFcreatetime() {
        return fcreatetime;
    }

    public void setFcreatetime(int fcreatetime) {
        this.fcreatetime = fcreatetime;
    }

    public int getFcmpraise() {
        return fcmpraise;
    }

    public void setFcmpraise(int fcmpraise) {
        this.fcmpraise = fcmpraise;
    }

    public String getFmnickname() {
        return fmnickname;
    }

    public void setFmnickname(String fmnickname) {
        this.fmnickname = fmnickname;
    }

    public String getFmimg() {
        return fmimg;
    }

    public void setFmimg(String fmimg) {
        this.fmimg = fmimg;
    }

    /**
     * Returns the raw int with no boolean conversion, unlike getIsparise.
     */
    public int getIsv() {
        return isv;
    }

    public void setIsv(int isv) {
        this.isv = isv;
    }
}
