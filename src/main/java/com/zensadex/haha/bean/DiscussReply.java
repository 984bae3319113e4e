/*
 * Serializable holder of five string fields with plain accessors and a toString that joins them
 * into one readable string. getMname and setMname read and write the field mnickname.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class DiscussReply implements Serializable {


    /**
     * cmid : 17
     * createtime : 01-16 23:51
     */

    private String cmid;
    private String mnickname;
    private String mimg;
    private String cmcontent;
    private String createtime;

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

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the text null because
        // string concatenation turns null into "null". The label mname is printed for the
        // mnickname field, following the accessor name rather than the field name.
        return "DiscussReply{" +
                "cmid='" + cmid + '\'' +
                ", mname='" + mnickname + '\'' +
                ", mimg='" + mimg + '\'' +
                ", cmcontent='" + cmcontent + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
