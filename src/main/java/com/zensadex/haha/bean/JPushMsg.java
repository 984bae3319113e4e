/*
 * Holds the fields of one push message as read-only strings. itype is text that receivers compare
 * to pick a reaction, and elprice stays text until parsed. With no constructor or setters, all
 * fields start null and change only by reflective filling such as JSON parsing.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Extras of a push message. */
public class JPushMsg implements Serializable {
    private String itype;
    private String title;
    private String content;
    private String createtime;
    private String omid;
    private String remark;
    private String elid;
    private String elprice;

    public String getItype() {
        return itype;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getOmid() {
        return omid;
    }

    public String getRemark() {
        return remark;
    }

    public String getElid() {
        return elid;
    }

    public String getElprice() {
        return elprice;
    }
}
