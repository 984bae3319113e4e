/*
 * Holds one system message. iid and istatus are ints that default to 0. istatus alone has a
 * setter, so a list can change one message's status locally without rebuilding the object.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** System message. */
public class SystemMsg implements Serializable {
    private int iid;
    private String itype;
    private String ititle;
    private String icontent;
    private int istatus;
    private String gid;
    private String remark;
    private String createtime;

    public int getIid() {
        return iid;
    }

    public String getItype() {
        return itype;
    }

    public String getItitle() {
        return ititle;
    }

    public String getIcontent() {
        return icontent;
    }

    public int getIstatus() {
        return istatus;
    }

    /**
     * Changes only this object; nothing here reports the new status anywhere else.
     */
    public void setIstatus(int istatus) {
        this.istatus = istatus;
    }

    public String getGid() {
        return gid;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreatetime() {
        return createtime;
    }
}
