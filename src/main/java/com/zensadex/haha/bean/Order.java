/*
 * Holds one order record as loosely typed strings plus nested objects: the order's ids and status,
 * payment and logistics values, per-line price and commission values, and the shop, carrier, goods
 * and images it refers to. Nearly all members are plain getter/setter pairs with no checks, so
 * values pass through unchanged. In the outer class only getIsrefund, which ignores its field, and
 * getIsdk, which turns the stored string into a boolean, do more. The two inner classes, Express
 * and oblgoods, are non-static, so each of their instances is bound to an enclosing Order. No
 * serialVersionUID is declared, so the JVM derives one from the class's members, and changing them
 * can stop earlier serialized objects from being read back.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Order implements Serializable{
    /**
     * All ids, statuses, times and amounts in the outer class are kept as strings exactly as set.
     * Apart from getIsdk, nothing in the outer class parses or validates them.
     */
    private String osid;
    private String osstatus;
    private String oslogistics;
    private String createtime;
    private String sid;
    /**
     * Ordermain carries its own omid, and nothing here keeps that value equal to this field.
     */
    private String omid;
    private String mid;
    private String lcid;
    /**
     * The field has the same name as the inner class oblgoods declared below. Java tells them
     * apart by context, so the type here is that inner class.
     */
    private oblgoods oblgoods;
    /**
     * This list is reached only through getGoods and setGoods, so code using those accessors and
     * toString both see it under the name goods.
     */
    private List<Good> oblgoodslist;
    private String maid;
    /**
     * This is a non-static inner-class instance that keeps a reference to the Order it was created
     * from, which need not be this Order.
     */
    private Express logisticscompany;
    private Store shop;
    private String ospaynumber;
    private String ospaytype;
    private String maname;
    /**
     * The value is stored by setIsrefund but is never returned by getIsrefund; toString is the
     * only reader.
     */
    private String isrefund;
    /**
     * This field must be non-null before getIsdk is called, because that getter calls equals on
     * it.
     */
    private String isdk;
    private String pimg;
    private String platform;
    private String commission;
    private String commission_item;
    private String commissiontype;
    private String oblprice;
    private String oblprice_total;
    private String oblstatus;
    private String oblstatus_txt;
    private String oblid;
    private String gnum;
    /**
     * This single Good sits alongside the goods list, and nothing here ties it to any element of
     * that list.
     */
    private Good good;
    private Ordermain ordermain;
    private List<Imgs> obliimg;

    public String getIsuspay() {
        return isuspay;
    }

    public void setIsuspay(String isuspay) {
        this.isuspay = isuspay;
    }

    /**
     * The field is declared after its accessors, which Java allows because fields are visible
     * across the whole class body.
     */
    private String isuspay;

    public String getPimg() {
        return pimg;
    }

    public void setPimg(String pimg) {
        this.pimg = pimg;
    }

    public String getManame() {
        return maname;
    }

    public void setManame(String maname) {
        this.maname = maname;
    }

    public void setCommission_item(String commission_item) {
        this.commission_item = commission_item;
    }

    public String getOblprice_total() {
        return oblprice_total;
    }

    public void setOblprice_total(String oblprice_total) {
        this.oblprice_total = oblprice_total;
    }

    public String getOblstatus_txt() {
        return oblstatus_txt;
    }

    public void setOblstatus_txt(String oblstatus_txt) {
        this.oblstatus_txt = oblstatus_txt;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setMaid(String maid) {
        this.maid = maid;
    }

    public String getMaid() {
        return maid;
    }

    public void setObliimg(List<Imgs> obliimg) {
        this.obliimg = obliimg;
    }

    public List<Imgs> getObliimg() {
        return obliimg;
    }

    public String getCommission_item() {
        return commission_item;
    }

    public void setCommissiontype(String commissiontype) {
        this.commissiontype = commissiontype;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissiontype() {
        return commissiontype;
    }

    public void setOblprice(String oblprice) {
        this.oblprice = oblprice;
    }

    public String getOblprice() {
        return oblprice;
    }

    public void setGnum(String gnum) {
        this.gnum = gnum;
    }

    public String getGnum() {
        return gnum;
    }

    public void setOblid(String oblid) {
        this.oblid = oblid;
    }

    public String getOblid() {
        return oblid;
    }

    public void setOblstatus(String oblstatus) {
        this.oblstatus = oblstatus;
    }

    public String getOblstatus() {
        return oblstatus;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public Good getGood() {
        return good;
    }

    public Ordermain getOrdermain() {
        return ordermain;
    }

    public void setOrdermain(Ordermain ordermain) {
        this.ordermain = ordermain;
    }

    public String getOsid() {
        return osid;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public String getOsstatus() {
        return osstatus;
    }

    public void setOsstatus(String osstatus) {
        this.osstatus = osstatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOmid() {
        return omid;
    }

    public void setOmid(String omid) {
        this.omid = omid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOslogistics() {
        return oslogistics;
    }

    public void setOslogistics(String oslogistics) {
        this.oslogistics = oslogistics;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getOspaynumber() {
        return ospaynumber;
    }

    public void setOspaynumber(String ospaynumber) {
        this.ospaynumber = ospaynumber;
    }

    public String getOspaytype() {
        return ospaytype;
    }

    public void setOspaytype(String ospaytype) {
        this.ospaytype = ospaytype;
    }

    public Store getShop() {
        return shop;
    }

    public void setShop(Store shop) {
        this.shop = shop;
    }

    public Express getLogisticscompany() {
        return logisticscompany;
    }

    public void setLogisticscompany(Express logisticscompany) {
        this.logisticscompany = logisticscompany;
    }

    public oblgoods getOblgoods() {
        return oblgoods;
    }

    public void setOblgoods(oblgoods oblgoods) {
        this.oblgoods = oblgoods;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this Order.
     */
    public List<Good> getGoods() {
        return oblgoodslist;
    }

    /**
     * Stores the caller's list as is, null included, so later changes the caller makes to that
     * list are visible here.
     */
    public void setGoods(List<Good> oblgoodslist) {
        this.oblgoodslist = oblgoodslist;
    }

    // Always reports "not refunded", whatever was set
    public String getIsrefund() {
        return "0";
    }

    /**
     * The stored value only ever reaches toString.
     */
    public void setIsrefund(String isrefund) {
        this.isrefund = isrefund;
    }

    /**
     * Builds a debug string from the ids, payment and logistics fields and the nested objects,
     * each of which prints through its own toString, while null fields print as null. It leaves
     * out, among others, oblgoods, obliimg, isuspay, maname and the commission and price fields.
     * It shows the raw stored isrefund rather than the constant that getIsrefund returns.
     */
    @Override
    public String toString() {
        return "Order{" +
                "osid='" + osid + '\'' +
                ", osstatus='" + osstatus + '\'' +
                ", createtime='" + createtime + '\'' +
                ", sid='" + sid + '\'' +
                ", omid='" + omid + '\'' +
                ", mid='" + mid + '\'' +
                ", oslogistics='" + oslogistics + '\'' +
                ", lcid='" + lcid + '\'' +
                ", ospaynumber='" + ospaynumber + '\'' +
                ", ospaytype='" + ospaytype + '\'' +
                ", isrefund='" + isrefund + '\'' +
                ", isdk='" + isdk + '\'' +
                ", logisticscompany=" + logisticscompany +
                ", shop=" + shop +
                ", goods=" + oblgoodslist +
                ", good=" + good +
                ", ordermain=" + ordermain +
                '}';
    }

    /**
     * Returns true only for the exact string "1", so "01", " 1" or "true" all give false. An unset
     * (null) isdk makes equals throw NullPointerException, so setIsdk must run first.
     */
    public boolean getIsdk() {
        return isdk.equals("1");
    }

    public void setIsdk(String isdk) {
        this.isdk = isdk;
    }

    /**
     * Carrier details for the order. Being a non-static inner class, it can only be created
     * through an existing Order (order.new Express()). It holds a hidden reference to that Order,
     * which Java serialization writes along with it, so serializing an Express also serializes its
     * Order.
     */
    public class Express implements Serializable{

        private String lccompany;
        private String lccode;
        /**
         * This field is separate from the outer Order's lcid, and nothing here keeps the two
         * equal.
         */
        private String lcid;
        private String createtime;
        private String lcabbreviation;

        public String getLcid() {
            return lcid;
        }

        public void setLcid(String lcid) {
            this.lcid = lcid;
        }

        public String getLccompany() {
            return lccompany;
        }

        public void setLccompany(String lccompany) {
            this.lccompany = lccompany;
        }

        public String getLcabbreviation() {
            return lcabbreviation;
        }

        public void setLcabbreviation(String lcabbreviation) {
            this.lcabbreviation = lcabbreviation;
        }
        public String getLccode() {
            return lccode;
        }

        public void setLccode(String lccode) {
            this.lccode = lccode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        @Override
        public String toString() {
            return "Express{" +
                    "lcid='" + lcid + '\'' +
                    ", lccompany='" + lccompany + '\'' +
                    ", lcabbreviation='" + lcabbreviation + '\'' +
                    ", lccode='" + lccode + '\'' +
                    ", createtime='" + createtime + '\'' +
                    '}';
        }
    }

    /**
     * One goods line of the order, with product, pricing and commission strings plus boolean and
     * int fields that have initial values. Like Express, it is a non-static inner class bound to
     * an enclosing Order, and serializing it writes that Order too. Most accessors store and
     * return values unchanged. The evaluatecount, collectioncount, gshare, score, showtype and
     * ispay accessors convert or default the stored strings, and several of them throw on null or
     * malformed text.
     */
    public class oblgoods implements Serializable {

        private String allprice;
        private String collectioncount;
        private String commission;
        private String commission_item;
        private String commissiontype;
        private String createtime;
        private String createtime_data;
        /**
         * evaluatecount, collectioncount and gshare are stored as text, but their accessors take
         * and return int. For example, setEvaluatecount(12) stores "12", and getEvaluatecount then
         * returns 12.
         */
        private String evaluatecount;
        private String gcid;
        private String gdiameter;
        private String gid;
        private String gimg;
        private String gname;
        private String gnumber;
        private String goldprice;
        private GoodsTypeTwo goodstwoclass;
        private String gprice;
        private String gpricetype;
        private String gshare;
        private String gtcid;
        private String gtype;
        private String gunit;
        private String gvideo;
        private String gweight;
        private List<Imgs> img;
        private List<Imgs> imgs;
        private boolean isChildSelected;
        private boolean isEditing;
        private String isbargain;
        private boolean iscollection;
        private String ishome;
        private String isownpay;
        private String ispay;
        private String isshelves;
        private String istop;
        private String maname;
        private String maxbnum;
        private String needverif;
        private String number;
        private String osgid;
        private String pid;
        private String pimg;
        private String platform;
        private String scid;
        private String score;
        /**
         * This field is independent of the enclosing Order's shop, and nothing here keeps the two
         * in step.
         */
        private Store shop;
        private String showtype;
        private String sid;
        private String svid;
        /**
         * bar starts at 5 and anonymous at 0 until they are set, and neither setter checks the
         * range.
         */
        private int bar = 5;
        private int anonymous = 0;
        /**
         * etText starts as an empty string rather than null.
         */
        private String etText = "";
        /**
         * No access modifier, so other classes in com.zensadex.haha.bean can read or replace this list
         * directly.
         */
        List<String> images = new ArrayList<>();
        /**
         * isChoose starts false and is not included in toString.
         */
        private boolean isChoose = false;

        public void setManame(String maname) {
            this.maname = maname;
        }

        public String getManame() {
            return maname;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCommission() {
            return commission;
        }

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

        /**
         * Returns the live list rather than a copy, so items added through the returned reference
         * change this oblgoods. setImages can replace the list with null.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getEtText() {
            return etText;
        }

        public void setEtText(String etText) {
            this.etText = etText;
        }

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
         * Empty text reads as 0; otherwise Integer.parseInt runs, so "12" gives 12. Text such as
         * "12.0" or "abc" throws NumberFormatException, and a never-set (null) field throws
         * NullPointerException from isEmpty.
         */
        public int getEvaluatecount() {
            return evaluatecount.isEmpty() ? 0 : Integer.parseInt(evaluatecount);
        }

        public void setEvaluatecount(int evaluatecount) {
            this.evaluatecount = "" + evaluatecount;
        }

        /**
         * Follows the same rules as getEvaluatecount: "" gives 0 and "5" gives 5, while null or
         * non-integer text throws.
         */
        public int getCollectioncount() {
            return collectioncount.isEmpty() ? 0 : Integer.parseInt(collectioncount);
        }

        public void setCollectioncount(int collectioncount) {
            this.collectioncount = "" + collectioncount;
        }

        /**
         * Parses the text as a double and truncates toward zero, so "3.9" gives 3 and "-2.7" gives
         * -2. "" gives 0 and null throws NullPointerException. Values beyond int range clamp to
         * Integer.MAX_VALUE or Integer.MIN_VALUE under the narrowing cast.
         */
        public int getGshare() {
            return gshare.isEmpty() ? 0 : (int) Double.parseDouble(gshare);
        }

        /**
         * Writes the int's decimal text, so a fractional share read earlier as "3.9" becomes "3"
         * if the getter's result is passed back in.
         */
        public void setGshare(int gshare) {
            this.gshare = "" + gshare;
        }

        /**
         * A never-set showtype reads as "0", but an empty string is returned as is rather than
         * replaced.
         */
        public String getShowtype() {
            return showtype != null ? showtype : "0";
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        /**
         * There is no default value here. Float.parseFloat throws NullPointerException when score
         * is unset and NumberFormatException for text such as "" or "n/a", while "4.5" gives 4.5f.
         */
        public float getScore() {
            return Float.parseFloat(score);
        }

        /**
         * Accepts any string even though getScore returns a float, so the text is only checked
         * when it is read.
         */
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
         * Returns true only for exactly "1"; a never-set (null) ispay throws NullPointerException.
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

        public GoodsTypeTwo getGoodstwoclass() {
            return goodstwoclass;
        }

        public void setGoodstwoclass(GoodsTypeTwo goodstwoclass) {
            this.goodstwoclass = goodstwoclass;
        }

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

        /**
         * Labels itself "Obl" and prints the raw stored strings, so evaluatecount, gshare and
         * score appear even when their getters would throw. It leaves out, among others, the
         * commission fields, maname, pid, pimg, platform, svid and isChoose.
         */
        @Override
        public String toString() {
            return "Obl{" +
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
                    ", goodstwoclass=" + goodstwoclass +
                    ", isEditing=" + isEditing +
                    ", isChildSelected=" + isChildSelected +
                    ", bar=" + bar +
                    ", anonymous=" + anonymous +
                    ", etText='" + etText + '\'' +
                    ", images=" + images +
                    '}';
        }
    }
}
