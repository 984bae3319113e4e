/*
 * Holds one address list entry as plain string fields with getters, plus a check flag a list
 * screen can toggle. Only check has a setter, so the other fields stay null unless they are filled
 * reflectively, for example by a JSON parser. Serializable lets one entry pass whole between
 * components.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Delivery address. */
public class Address implements Serializable {
    private String daid;
    private String daname;
    private String datel;
    private String daaddress;
    /**
     * Kept as a String, not a boolean, so callers must compare its text; null when absent.
     */
    private String isdefault;
    private String pname;
    private String cname;
    private String aname;
    private String aid;
    /**
     * Starts false on construction and is serialized with the rest of the entry.
     */
    private boolean check;//列表中是否选中

    public String getDaid() {
        return daid;
    }

    public String getDaname() {
        return daname;
    }

    public String getDatel() {
        return datel;
    }

    public String getDaaddress() {
        return daaddress;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getAname() {
        return aname;
    }

    public String getAid() {
        return aid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
