/*
 * Holds one member's profile as loosely typed strings that are filled through setters and read
 * back through getters. Most getters return the stored value untouched, null included. The
 * birthday, sex and shop getters are the exceptions: they normalise the raw values for display or
 * tests. Level data appears twice, as flat deid, desurl, destitle and deslevel fields on the user
 * and as the separate Grade holder, and nothing here keeps the two in step. Wallet and Grade are
 * static nested classes, so they can be created without a User instance.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * 用户信息bean
 */

public class User implements Serializable {

    /**
     * msex:0:女1:男
     * misreceive:1接收短信提醒 0不接收
     * isshop：1代表企业认证
     * mintegral：连赏值
     */

    private String mbirthday;
    /**
     * Every field is a String except deslevel, which is an int and so reads 0 rather than null
     * when it was never set.
     */
    private String aid;
    private String aname;
    private String cid;
    private String cname;
    private String pid;
    private String pname;
    private String mtel;
    private String remark;
    private String createtime;
    private String minvitationcode;
    private String fmid;
    private String fmname;
    private String mstatus;
    private String ispaypass;
    private String mnickname;
    private String mname;
    private String mid;
    private String mimg;
    private String mwechatid;
    private String mqqid;
    private String token;
    private String rc_token;
    private String msex;
    private String misreceive;
    private String  isshop;
    /**
     * Held as text here, while Grade keeps a field of the same name as an int, so any numeric use
     * of this one has to parse it first.
     */
    private String mintegral;
    private String deid;
    private String desurl;
    private String destitle;
    private int deslevel;




    public String getMbirthday() {
        // Null becomes an empty string so callers can display or concatenate the birthday without
        // a null check; any other value, including an explicit empty string, passes through
        // unchanged.
        return mbirthday==null?"":mbirthday;
    }

    public void setMbirthday(String mbirthday) {
        this.mbirthday = mbirthday;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getMtel() {
        return mtel;
    }

    public void setMtel(String mtel) {
        this.mtel = mtel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMinvitationcode() {
        return minvitationcode;
    }

    public void setMinvitationcode(String minvitationcode) {
        this.minvitationcode = minvitationcode;
    }

    public String getFmid() {
        return fmid;
    }

    public void setFmid(String fmid) {
        this.fmid = fmid;
    }

    public String getFmname() {
        return fmname;
    }

    public void setFmname(String fmname) {
        this.fmname = fmname;
    }

    public String getMstatus() {
        return mstatus;
    }

    public void setMstatus(String mstatus) {
        this.mstatus = mstatus;
    }

    public String getIspaypass() {
        return ispaypass;
    }

    public void setIspaypass(String ispaypass) {
        this.ispaypass = ispaypass;
    }

    public String getMnickname() {
        return mnickname;
    }

    public void setMnickname(String mnickname) {
        this.mnickname = mnickname;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMimg() {
        return mimg;
    }

    public void setMimg(String mimg) {
        this.mimg = mimg;
    }

    public String getMwechatid() {
        return mwechatid;
    }

    public void setMwechatid(String mwechatid) {
        this.mwechatid = mwechatid;
    }

    public String getMqqid() {
        return mqqid;
    }

    public void setMqqid(String mqqid) {
        this.mqqid = mqqid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRc_token() {
        return rc_token;
    }

    public void setRc_token(String rc_token) {
        this.rc_token = rc_token;
    }

    public String getMsex() {
        // Null and empty are handled first, so the equals calls below never run on a null field.
        if (msex==null||msex.equals("")){
            return "";
        }
        // For example, a stored 0 or 1 yields its label, while a value such as 2 or a single space
        // falls to the last branch and also yields an empty string, so unknown and missing look
        // the same to callers.
        if (msex.equals("0")) {
            return "女";
        } else if (msex.equals("1")) {
            return "男";
        } else {
            return "";
        }
    }

    /**
     * Stores the raw code, and the label exists only on read, so setMsex(getMsex()) would store a
     * label; a later getMsex would then match neither code and return an empty string.
     */
    public void setMsex(String msex) {
        this.msex = msex;
    }

    public String getMisreceive() {
        return misreceive;
    }

    public void setMisreceive(String misreceive) {
        this.misreceive = misreceive;
    }


    /**
     * Calling equals on the literal makes a null field return false instead of throwing; only the
     * exact string 1 gives true, so values such as " 1" or "true" read as false.
     */
    public boolean getIsshop() {
        if ("1".equals(isshop)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Takes the raw string while the getter returns a boolean, so the stored value cannot be read
     * back as it was set.
     */
    public void setIsshop(String isshop) {
        this.isshop = isshop;
    }


    public String getMintegral() {
        return mintegral;
    }

    public void setMintegral(String mintegral) {
        this.mintegral = mintegral;
    }

    public String getDeid() {
        return deid;
    }

    public void setDeid(String deid) {
        this.deid = deid;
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

    public int getDeslevel() {
        return deslevel;
    }

    public void setDeslevel(int deslevel) {
        this.deslevel = deslevel;
    }


    /**
     * Flat holder for one wallet record, keyed by wid and tied to a member through mid, with the
     * amount and payout accounts all kept as strings; it does not implement Serializable, so it
     * cannot travel inside a serialized object graph the way User and Grade can.
     */
    public static class Wallet {

        private String wid;
        private String mid;
        /**
         * Amount kept as text; nothing here parses it, checks its format or keeps it non-negative.
         */
        private String wprice;
        private String walipay;
        private String wwechat;
        private String wbankcard;
        private String createtime;
        private String wbank;

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getWprice() {
            return wprice;
        }

        public void setWprice(String wprice) {
            this.wprice = wprice;
        }

        public String getWalipay() {
            return walipay;
        }

        public void setWalipay(String walipay) {
            this.walipay = walipay;
        }

        public String getWwechat() {
            return wwechat;
        }

        public void setWwechat(String wwechat) {
            this.wwechat = wwechat;
        }

        public String getWbankcard() {
            return wbankcard;
        }

        public void setWbankcard(String wbankcard) {
            this.wbankcard = wbankcard;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getWbank() {
            return wbank;
        }

        public void setWbank(String wbank) {
            this.wbank = wbank;
        }
    }




    /**
     * Snapshot of a member's level standing, serializable like User; every value is set from
     * outside and none is computed in this class.
     */
    public static class Grade implements Serializable {
        /**
         * 等级的地址
         */
        private String desurl;
        /**
         * 等级  名称
         */
        private String destitle;
        /**
         * 用户的总积分
         */
        private int mintegral;
        /**
         * 用户等级
         */
        private int deslevel;
        /**
         * 距离下一等级增加连赏值
         */
        private int chanextintegral;
        /**
         * 下一等级所需最低积分
         */
        private int nextintegral;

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

        public int getMintegral() {
            return mintegral;
        }

        public void setMintegral(int mintegral) {
            this.mintegral = mintegral;
        }

        /**
         * Defaults to 0 when the source never sets it.
         */
        public int getDeslevel() {
            return deslevel;
        }

        public void setDeslevel(int deslevel) {
            this.deslevel = deslevel;
        }

        /**
         * Returned as stored rather than derived, so it equals nextintegral minus mintegral (for
         * example 200 - 120 = 80) only when whoever set the three values kept them consistent.
         */
        public int getChanextintegral() {
            return chanextintegral;
        }

        public void setChanextintegral(int chanextintegral) {
            this.chanextintegral = chanextintegral;
        }

        public int getNextintegral() {
            return nextintegral;
        }

        public void setNextintegral(int nextintegral) {
            this.nextintegral = nextintegral;
        }

    }



}
