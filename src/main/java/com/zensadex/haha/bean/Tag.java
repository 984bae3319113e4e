/*
 * Serializable value holder pairing an hsid with an hsname; the one-argument constructor leaves
 * hsid null, and nothing here validates either value.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class Tag implements Serializable {
    private String hsname;
    private String hsid;

    public Tag() {
    }

    public Tag(String hsname) {
        this.hsname = hsname;
    }

    public Tag(String hsid, String hsname) {
        this.hsid = hsid;
        this.hsname = hsname;
    }

    public String getHsid() {
        return hsid;
    }

    public void setHsid(String hsid) {
        this.hsid = hsid;
    }

    public String getHsname() {
        return hsname;
    }

    public void setHsname(String hsname) {
        this.hsname = hsname;
    }
}
