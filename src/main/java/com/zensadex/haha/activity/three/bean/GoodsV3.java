/*
 * Holds one goods item tied to a short video: catalogue fields such as name, weight, unit, spec
 * and prices, plus selection state (isChoose, chooseNum, chooseTimes) kept beside them. Every
 * member is a plain field with a getter and setter. Nothing is validated or derived, so callers
 * own any consistency between fields. Prices stay strings exactly as set, so any arithmetic on
 * them needs parsing first. The class is Serializable, so it can pass whole through Java
 * serialization, which succeeds only if the Imgs and ChooseTime elements in its lists are
 * serializable too.
 */
package com.zensadex.haha.activity.three.bean;

import com.zensadex.haha.bean.Imgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 三期直播间的视频，商品对象
 **/

public class GoodsV3 implements Serializable{
    private String gid;
    private String gnumber;
    private String gname;
    private int createtime;
    private int gtcid;//商品分类
    private int isshelves;//是否上架
    private int ishome;
    private String gweight;//重量
    private String gunit;//单位
    private String gdiameter;//规格
    /**
     * Both prices are kept as text with no format check. An empty or non-numeric value is stored
     * as is and only fails where a caller parses it.
     */
    private String gprice; // 售价
    private String goldprice; // 原价

    private String gvideo;
    private int gshare;
    private int gtype;//可见范围
    private String isbargain;
    private int gpricetype;//改价方式
    private int sid;
    private int gcid;
    private int istop;
    private String gimg;
    private int ispay;
    private int paytime;

    /**
     * Has no initializer, so getImgs returns null until setImgs is called, unlike chooseTimes.
     */
    private List<Imgs> imgs;

    /**
     * Start as false and 0 on a new object, and only their setters change them.
     */
    private boolean isChoose = false;
    private int chooseNum = 0;

    /**
     * Starts as an empty ArrayList, so getChooseTimes is non-null on a new object, though
     * setChooseTimes can still replace it with null.
     */
    private List<ChooseTime> chooseTimes = new ArrayList<>();

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGnumber() {
        return gnumber;
    }

    public void setGnumber(String gnumber) {
        this.gnumber = gnumber;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getGtcid() {
        return gtcid;
    }

    public void setGtcid(int gtcid) {
        this.gtcid = gtcid;
    }

    public int getIsshelves() {
        return isshelves;
    }

    public void setIsshelves(int isshelves) {
        this.isshelves = isshelves;
    }

    public int getIshome() {
        return ishome;
    }

    public void setIshome(int ishome) {
        this.ishome = ishome;
    }

    public String getGweight() {
        return gweight;
    }

    public void setGweight(String gweight) {
        this.gweight = gweight;
    }

    public String getGunit() {
        return gunit;
    }

    public void setGunit(String gunit) {
        this.gunit = gunit;
    }

    public String getGdiameter() {
        return gdiameter;
    }

    public void setGdiameter(String gdiameter) {
        this.gdiameter = gdiameter;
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

    public String getGvideo() {
        return gvideo;
    }

    public void setGvideo(String gvideo) {
        this.gvideo = gvideo;
    }

    public int getGshare() {
        return gshare;
    }

    public void setGshare(int gshare) {
        this.gshare = gshare;
    }

    public int getGtype() {
        return gtype;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public String getIsbargain() {
        return isbargain;
    }

    public void setIsbargain(String isbargain) {
        this.isbargain = isbargain;
    }

    public int getGpricetype() {
        return gpricetype;
    }

    public void setGpricetype(int gpricetype) {
        this.gpricetype = gpricetype;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getGcid() {
        return gcid;
    }

    public void setGcid(int gcid) {
        this.gcid = gcid;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    public int getIspay() {
        return ispay;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public int getPaytime() {
        return paytime;
    }

    public void setPaytime(int paytime) {
        this.paytime = paytime;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object.
     */
    public List<Imgs> getImgs() {
        return imgs;
    }

    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    /**
     * The getter and setter follow the JavaBean pattern for a boolean property named choose, not
     * isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public List<ChooseTime> getChooseTimes() {
        return chooseTimes;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one list afterwards.
     */
    public void setChooseTimes(List<ChooseTime> chooseTimes) {
        this.chooseTimes = chooseTimes;
    }
}
