/*
 * Carries what is shown for one short video: the clip and cover addresses, the trial-viewing
 * price, window and stock, anchor details, counters, share and detail links, and per-viewer flags.
 * It nests one GoodsV3 and a list of SecKillV3 slots, both Serializable, so a whole video with its
 * goods and slots can go through Java serialization together. All members are plain stored values
 * with getters and setters and no checks. toString prints just two fields, so log output hides the
 * rest.
 */
package com.zensadex.haha.activity.three.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 短视频
 **/

public class ShortVideoV3 implements Serializable {
    private int svid;//短视频唯一标识
    private String svtitle;//短视频标题
    private String videourl;//短视频地址
    private String cover;//短视频封面地址
    /**
     * The trial price and its start and end times are kept as strings exactly as set, and nothing
     * here parses or compares them.
     */
    private String vgprice;//短视频试看单价
    private String vgstarttime;//短视频试看开始时间
    private String vgendtime;//短视频试看结束时间
    private int vgstock;//试看人数
    /**
     * May be null until setGoods is called, because no default object is created.
     */
    private GoodsV3 goods;
    private int createtime;
    private String mnickname;//主播昵称
    private String mimg;//主播头像
    /**
     * These counts are strings rather than numbers, so changing one means parsing it first.
     */
    private String commentcount;//评论数量
    private String praisecount;//点赞数量
    private int svshare;//是否允许分享
    private String collectionsum;
    private String shareurl;//短视频分享地址
    private String desurl;//短视频详情地址
    private String destitle;//短视频标题
    private int mid;//所属主播编号
    /**
     * Per-viewer flags are held as ints and stored as given, with no range check.
     */
    private int ispraise;
    private int isfollow;
    private int iscollection;
    /**
     * Has no initializer and may be null. Because SecKillV3 compares by start timestamp, sorting
     * this list puts the slots in start order.
     */
    private List<SecKillV3> skilltime;
    private int iscollectionpay;
    private String reason;//视频中断原因

    public int getIspraise() {
        return ispraise;
    }

    public void setIspraise(int ispraise) {
        this.ispraise = ispraise;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getSvid() {
        return svid;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public String getSvtitle() {
        return svtitle;
    }

    public void setSvtitle(String svtitle) {
        this.svtitle = svtitle;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVgprice() {
        return vgprice;
    }

    public void setVgprice(String vgprice) {
        this.vgprice = vgprice;
    }

    public String getVgstarttime() {
        return vgstarttime;
    }

    public void setVgstarttime(String vgstarttime) {
        this.vgstarttime = vgstarttime;
    }

    public String getVgendtime() {
        return vgendtime;
    }

    public void setVgendtime(String vgendtime) {
        this.vgendtime = vgendtime;
    }

    public int getVgstock() {
        return vgstock;
    }

    public void setVgstock(int vgstock) {
        this.vgstock = vgstock;
    }

    public GoodsV3 getGoods() {
        return goods;
    }

    public void setGoods(GoodsV3 goods) {
        this.goods = goods;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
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

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public int getSvshare() {
        return svshare;
    }

    public void setSvshare(int svshare) {
        this.svshare = svshare;
    }

    public String getCollectionsum() {
        return collectionsum;
    }

    public void setCollectionsum(String collectionsum) {
        this.collectionsum = collectionsum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getDesurl() {
        return desurl;
    }

    public void setDesurl(String desurl) {
        this.desurl = desurl;
    }

    public String getDestitle() {
        return destitle;
    }

    public void setDestitle(String destitle) {
        this.destitle = destitle;
    }

    public List<SecKillV3> getSkilltime() {
        return skilltime;
    }

    /**
     * Keeps the caller's list reference, so sorting or editing that list elsewhere changes what
     * getSkilltime returns.
     */
    public void setSkilltime(List<SecKillV3> skilltime) {
        this.skilltime = skilltime;
    }

    public int getIscollectionpay() {
        return iscollectionpay;
    }

    public void setIscollectionpay(int iscollectionpay) {
        this.iscollectionpay = iscollectionpay;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Declared here among the accessors but is an ordinary instance field. It starts false and
     * changes only through setCalculate.
     */
    private boolean isCalculate = false;

    public boolean isCalculate() {
        return isCalculate;
    }

    public void setCalculate(boolean calculate) {
        isCalculate = calculate;
    }

    /**
     * Includes only vgstock and iscollectionpay, so a logged instance shows neither its id nor its
     * title.
     */
    @Override
    public String toString() {
        return "ShortVideoV3{" +
                "vgstock=" + vgstock +
                ", iscollectionpay=" + iscollectionpay +
                '}';
    }
}
