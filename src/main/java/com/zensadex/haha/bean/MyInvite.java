/*
 * Holds one invited friend as strings. xid alone has a setter, so it is the only field a caller
 * can change after the object is built.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Invited friend. */
public class MyInvite implements Serializable {
    private String mimg;
    private String mname;
    private String remark;
    private String xid;

    public String getMimg() {
        return mimg;
    }

    public String getMname() {
        return mname;
    }

    public String getRemark() {
        return remark;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
