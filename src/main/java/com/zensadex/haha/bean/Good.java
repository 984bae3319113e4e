/*
 * Holds one product record, mostly as text fields, plus client-side state for cart editing,
 * comment entry and selection, and implements Serializable. Most accessors store and return the
 * raw value. A few convert on the way out: the counts and share become ints, score becomes a
 * float, ispay becomes a boolean, and showtype falls back to "0". The int setters for counts and
 * share write decimal text back, so the parsing getters can read it again. Fields such as images,
 * etText, bar and anonymous start with defaults, so a new instance can be shown or edited before
 * any setter runs.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Good:     商品
 */
public class Good implements Serializable {
    /**
     * Every scalar product attribute is kept as a String, even numeric ones such as prices and
     * counts. Conversion happens only in the few getters that parse.
     */
    private String gid;
    private String gnumber;
    private String gname;
    //判断园圃是否自营
    private String is_ownpay;
    private String createtime;
    private String gtcid;
    private String isshelves;
    private String ishome;
    private String gweight;
    private String gunit;
    private String gdiameter;
    /**
     * gprice and goldprice are text, and nothing in this class parses them, so any formatting or
     * arithmetic happens outside.
     */
    private String gprice;
    private String goldprice;
    private String gvideo;
    private String gshare;
    private String gtype;
    private String isbargain;
    private String gpricetype;
    private String sid;
    private String gcid;
    private String istop;
    /**
     * Read only through getEvaluatecount, which needs this field to be non-null. Empty text means
     * 0; any other text must be a whole number.
     */
    private String evaluatecount;
    private String collectioncount;
    private String showtype;
    /**
     * Read only through getScore, which parses it as a float, so it must hold numeric text by the
     * time it is read.
     */
    private String score;
    private String gimg;
    //商品详情
    private String gcontent;
    /**
     * Defaults to false. The getter is iscollection() and the setter is setIscollection.
     */
    private boolean iscollection;
    private String osgid;
    /**
     * Only the exact text "1" makes getIspay return true.
     */
    private String ispay;
    /**
     * Starts as an empty list, so it can be read or added to without a null check. setImages
     * replaces the list object itself rather than copying into it.
     */
    List<String> images = new ArrayList<>();
    /**
     * imgs and img are separate fields that both hold Imgs lists. Each defaults to null and has
     * its own accessors, so setting one leaves the other unchanged.
     */
    private List<Imgs> imgs;

    private String commission;
    private String allprice;
    private String platform;
    public String getGcontent() {
        return gcontent;
    }

    public void setGcontent(String gcontent) {
        this.gcontent = gcontent;
    }

    public String getIs_ownpay() {
        return is_ownpay;
    }

    public void setIs_ownpay(String is_ownpay) {
        this.is_ownpay = is_ownpay;
    }

    public String getGiimg() {
        return giimg;
    }

    public void setGiimg(String giimg) {
        this.giimg = giimg;
    }

    /**
     * Declared after its accessors, and like the other text fields it starts as null.
     */
    private String giimg;

    private String count;
    private String commission_item;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission() {
        return commission;
    }

    /**
     * The fields from commissiontype to pid have only plain accessors, with no defaults or
     * conversion.
     */
    private String commissiontype;
    private String maxbnum;
    /**
     * Separate from is_ownpay. Each has its own getter and setter, so a value set through one is
     * not seen through the other.
     */
    private String isownpay;
    private String needverif;
    private String pimg;
    private String createtime_data;
    private String pid;

    public void setMaxbnum(String maxbnum) {
        this.maxbnum = maxbnum;
    }

    public String getMaxbnum() {
        return maxbnum;
    }

    public void setIsownpay(String isownpay) {
        this.isownpay = isownpay;
    }

    public String getIsownpay() {
        return isownpay;
    }

    public void setNeedverif(String needverif) {
        this.needverif = needverif;
    }

    public String getNeedverif() {
        return needverif;
    }

    public void setPimg(String pimg) {
        this.pimg = pimg;
    }

    public String getPimg() {
        return pimg;
    }

    public void setCreatetime_data(String createtime_data) {
        this.createtime_data = createtime_data;
    }

    public String getCreatetime_data() {
        return createtime_data;
    }

    public void setCommission_item(String commission_item) {
        this.commission_item = commission_item;
    }

    public String getCommission_item() {
        return commission_item;
    }

    public void setCommissiontype(String commissiontype) {
        this.commissiontype = commissiontype;
    }

    public String getCommissiontype() {
        return commissiontype;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Defaults to the empty string rather than null, so getEtText returns text even if setEtText
     * was never called.
     */
    private String etText = "";

    public String getEtText() {
        return etText;
    }

    public void setEtText(String etText) {
        this.etText = etText;
    }

    /**
     * bar starts at 5 and anonymous at 0. Neither setter checks the range, so any int is stored.
     */
    private int bar = 5;
    private int anonymous = 0;

    public int getBar() {
        return bar;
    }

    public void setBar(int bar) {
        this.bar = bar;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    private List<Imgs> img;

    public List<Imgs> getImg() {
        return img;
    }

    public void setImg(List<Imgs> img) {
        this.img = img;
    }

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGtcid() {
        return gtcid;
    }

    public void setGtcid(String gtcid) {
        this.gtcid = gtcid;
    }

    public String getIsshelves() {
        return isshelves;
    }

    public void setIsshelves(String isshelves) {
        this.isshelves = isshelves;
    }

    public String getIshome() {
        return ishome;
    }

    public void setIshome(String ishome) {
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

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getIsbargain() {
        return isbargain;
    }

    public void setIsbargain(String isbargain) {
        this.isbargain = isbargain;
    }

    public String getGpricetype() {
        return gpricetype;
    }

    public void setGpricetype(String gpricetype) {
        this.gpricetype = gpricetype;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getGcid() {
        return gcid;
    }

    public void setGcid(String gcid) {
        this.gcid = gcid;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    /**
     * Empty text maps to 0; other text goes through Integer.parseInt, so "12" gives 12. A null
     * field throws on isEmpty, and text such as "3.5" throws NumberFormatException.
     */
    public int getEvaluatecount() {
        return evaluatecount.isEmpty() ? 0 : Integer.parseInt(evaluatecount);
    }

    /**
     * Stores the int as decimal text: 7 becomes "7", which getEvaluatecount parses back to 7.
     */
    public void setEvaluatecount(int evaluatecount) {
        this.evaluatecount = "" + evaluatecount;
    }

    /**
     * Same rules as getEvaluatecount: empty text gives 0, a null field throws, and only
     * whole-number text parses.
     */
    public int getCollectioncount() {
        return collectioncount.isEmpty() ? 0 : Integer.parseInt(collectioncount);
    }

    public void setCollectioncount(int collectioncount) {
        this.collectioncount = "" + collectioncount;
    }

    /**
     * Parses as a double and casts to int, so decimal text is accepted and truncated toward zero.
     * "3.9" gives 3, "-2.5" gives -2, and empty text gives 0.
     */
    public int getGshare() {
        return gshare.isEmpty() ? 0 : (int) Double.parseDouble(gshare);
    }

    /**
     * Writes the int as text, such as "4", which getGshare reads back as 4.
     */
    public void setGshare(int gshare) {
        this.gshare = "" + gshare;
    }

    /**
     * Returns "0" when showtype was never set or was set to null. Empty text is returned as it is.
     */
    public String getShowtype() {
        return this.showtype != null ? this.showtype : "0";
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    /**
     * There is no empty or null handling here. "4.5" gives 4.5f, empty text throws
     * NumberFormatException, and null throws NullPointerException.
     */
    public float getScore() {
        return Float.parseFloat(score);
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean iscollection() {
        return iscollection;
    }

    public void setIscollection(boolean iscollection) {
        this.iscollection = iscollection;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }

    public void setImgs(List<Imgs> imgs) {
        this.imgs = imgs;
    }

    /**
     * number is declared after its accessors and starts as null.
     */
    private String number;

    private boolean isEditing;//是否在编辑状态
    private boolean isChildSelected;//子选项是否选中
    private String scid;//购物车ID

    public boolean isEditing() {
        return isEditing;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public boolean isChildSelected() {
        return isChildSelected;
    }

    public void setIsChildSelected(boolean isChildSelected) {
        this.isChildSelected = isChildSelected;
    }

    public String getScid() {
        return scid;
    }

    public void setScid(String scid) {
        this.scid = scid;
    }

    public String getAllprice() {
        return allprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    /**
     * Null until setShop is called. toString embeds it through its own toString, or as null.
     */
    private Store shop;

    public Store getShop() {
        return shop;
    }

    public void setShop(Store shop) {
        this.shop = shop;
    }

    public String getOsgid() {
        return osgid;
    }

    public void setOsgid(String osgid) {
        this.osgid = osgid;
    }

    /**
     * Calls equals on the field, so ispay must be non-null. Any other text, such as "0" or "true",
     * gives false.
     */
    public boolean getIspay() {
        return ispay.equals("1");
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    /**
     * Selection flag that starts false and changes only through setChoose. svid below has plain
     * accessors.
     */
    private boolean isChoose = false;
    private String svid;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getSvid() {
        return svid;
    }

    public void setSvid(String svid) {
        this.svid = svid;
    }

    @Override
    public String toString() {
        // Prints most fields as their raw stored text, so evaluatecount, score and gshare appear
        // unparsed. The nested lists and shop are rendered through their own toString. Fields such
        // as gcontent, is_ownpay, commission and count are not included.
        return "Good{" +
                "gid='" + gid + '\'' +
                ", gnumber='" + gnumber + '\'' +
                ", gname='" + gname + '\'' +
                ", createtime='" + createtime + '\'' +
                ", gtcid='" + gtcid + '\'' +
                ", isshelves='" + isshelves + '\'' +
                ", ishome='" + ishome + '\'' +
                ", gweight='" + gweight + '\'' +
                ", gunit='" + gunit + '\'' +
                ", gdiameter='" + gdiameter + '\'' +
                ", gprice='" + gprice + '\'' +
                ", goldprice='" + goldprice + '\'' +
                ", gvideo='" + gvideo + '\'' +
                ", gshare='" + gshare + '\'' +
                ", gtype='" + gtype + '\'' +
                ", isbargain='" + isbargain + '\'' +
                ", gpricetype='" + gpricetype + '\'' +
                ", sid='" + sid + '\'' +
                ", gcid='" + gcid + '\'' +
                ", istop='" + istop + '\'' +
                ", evaluatecount='" + evaluatecount + '\'' +
                ", collectioncount='" + collectioncount + '\'' +
                ", showtype='" + showtype + '\'' +
                ", score='" + score + '\'' +
                ", gimg='" + gimg + '\'' +
                ", iscollection=" + iscollection +
                ", imgs=" + imgs +
                ", img=" + img +
                ", osgid='" + osgid + '\'' +
                ", ispay='" + ispay + '\'' +
                ", number='" + number + '\'' +
                ", scid='" + scid + '\'' +
                ", allprice='" + allprice + '\'' +
                ", shop=" + shop +
                ", isEditing=" + isEditing +
                ", isChildSelected=" + isChildSelected +
                ", bar=" + bar +
                ", anonymous=" + anonymous +
                ", etText='" + etText + '\'' +
                ", images=" + images +
                '}';
    }
}
