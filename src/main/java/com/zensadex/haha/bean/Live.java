/*
 * Holds one live-broadcast record: the broadcaster's name and image, the linked goods, counters,
 * and stream and share addresses. The int flags iscollection and isfollow are read back as
 * booleans that are true only for 1. The other ints and strings pass through as stored. Times such
 * as starttime, endtime and bbcreatetime are plain ints with no conversion here.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * Live:    直播
 */
public class Live implements Serializable{

    private int brid;
    private int mid;
    private String brtitle;
    private String goodsid;
    private int brstate;
    private int starttime;
    private int endtime;
    /**
     * praisecount and collectionsum are kept as text, unlike looksum, which is an int.
     */
    private String praisecount;
    private String collectionsum;
    private int looksum;
    /**
     * Stored as the raw int from setIscollection but exposed through getIscollection as a boolean.
     */
    private int iscollection;
    private String bburl;
    private String shareurl;
    private int brshare;
    /**
     * isdelete and brshare stay ints on both getter and setter, with no boolean view.
     */
    private int isdelete;
    private int bbcreatetime;

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public int getBbcreatetime() {
        return bbcreatetime;
    }

    public void setBbcreatetime(int bbcreatetime) {
        this.bbcreatetime = bbcreatetime;
    }

    public int getBrid() {
        return brid;
    }

    public void setBrid(int brid) {
        this.brid = brid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getBrtitle() {
        return brtitle;
    }

    public void setBrtitle(String brtitle) {
        this.brtitle = brtitle;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public int getBrstate() {
        return brstate;
    }

    public void setBrstate(int brstate) {
        this.brstate = brstate;
    }

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    /**
     * gname, gprice and goldprice have the same names as the text fields in Good and are likewise
     * not parsed here.
     */
    private String brimg;
    private String pullflow;
    private String gname;
    private String gprice;
    private String goldprice;
    private String mnickname;
    private String mimg;
    /**
     * Defaults to 0, so getIsfollow returns false until setIsfollow(1) is called.
     */
    private int isfollow;

    public String getBrimg() {
        return brimg;
    }

    public void setBrimg(String brimg) {
        this.brimg = brimg;
    }

    public int getBrshare() {
        return brshare;
    }

    public void setBrshare(int brshare) {
        this.brshare = brshare;
    }

    public String getPullflow() {
        return pullflow;
    }

    public void setPullflow(String pullflow) {
        this.pullflow = pullflow;
    }

    public String getMnickname() {
        return mnickname;
    }

    public void setMnickname(String mnickname) {
        this.mnickname = mnickname;
    }

    public String getMimg() {
        return mimg;
    }

    public void setMimg(String mimg) {
        this.mimg = mimg;
    }

    /**
     * Any value other than 1, including 2 or -1, reads as false.
     */
    public boolean getIsfollow() {
        return isfollow == 1;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getLooksum() {
        return looksum;
    }

    public void setLooksum(int looksum) {
        this.looksum = looksum;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGprice() {
        return gprice;
    }

    public void setGprice(String gprice) {
        this.gprice = gprice;
    }

    public String getGoldprice() {
        return goldprice;
    }

    public void setGoldprice(String goldprice) {
        this.goldprice = goldprice;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getCollectionsum() {
        return collectionsum;
    }

    public void setCollectionsum(String collectionsum) {
        this.collectionsum = collectionsum;
    }

    /**
     * Same rule as getIsfollow: only an iscollection of exactly 1 gives true.
     */
    public boolean getIscollection() {
        return iscollection==1;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    /**
     * bbid, bbimg, bburl and bbcreatetime form a second group of fields with their own accessors,
     * beside the br-prefixed ones.
     */
    private int bbid;
    private String bbimg;

    public int getBbid() {
        return bbid;
    }

    public void setBbid(int bbid) {
        this.bbid = bbid;
    }

    public String getBbimg() {
        return bbimg;
    }

    public void setBbimg(String bbimg) {
        this.bbimg = bbimg;
    }

    public String getBburl() {
        return bburl;
    }

    public void setBburl(String bburl) {
        this.bburl = bburl;
    }
}
