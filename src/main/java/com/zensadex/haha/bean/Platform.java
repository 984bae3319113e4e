/*
 * Holds a platform's pid and pname as read-only strings, null when the source omits them.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Shopping platform. */
public class Platform implements Serializable {
    private String pid;
    private String pname;

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }
}
