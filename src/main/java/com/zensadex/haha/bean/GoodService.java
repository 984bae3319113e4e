/*
 * Holds one chat account's ids, name and picture as read-only strings. needsent is text, so any
 * flag check on it compares strings.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Customer-service or expert chat account. */
public class GoodService implements Serializable {
    private String rcid;
    private String uname;
    private String img;
    private String needsent;
    private String uid;

    public String getRcid() {
        return rcid;
    }

    public String getUname() {
        return uname;
    }

    public String getImg() {
        return img;
    }

    public String getNeedsent() {
        return needsent;
    }

    public String getUid() {
        return uid;
    }
}
