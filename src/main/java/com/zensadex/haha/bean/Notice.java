/*
 * Holds one notice as read-only strings. type is text, so a screen telling likes, comments and
 * follows apart compares strings rather than switching on an enum. Every field stays null if the
 * source omits it.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Notice of a like, comment or follow. */
public class Notice implements Serializable {
    private String type;
    private String title;
    private String content;
    private String gid;
    private String mnickname;
    private String mimg;
    private String createtime;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGid() {
        return gid;
    }

    public String getMnickname() {
        return mnickname;
    }

    public String getMimg() {
        return mimg;
    }

    public String getCreatetime() {
        return createtime;
    }
}
