/*
 * Serializable holder whose only constructor takes the two strings ptid and ptname, so plain Java
 * code cannot create it without them. ptsort, createtime and serial start at 0 until their setters
 * run, and every accessor stores and returns values unchanged.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class DiscussType implements Serializable {

    /**
     * ptid : 3
     * ptname : 11
     * ptsort : 11
     * createtime : 1484492251
     */

    private String ptid;
    private String ptname;
    private int ptsort;
    private int createtime;
    private int serial;

    /**
     * Leaves ptsort, createtime and serial at the int default 0; there is no null check, so either
     * argument may be null.
     */
    public DiscussType(String id, String name) {
        this.ptid = id;
        this.ptname = name;

    }


    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public String getPtid() {
        return ptid;
    }

    public void setPtid(String ptid) {
        this.ptid = ptid;
    }

    public String getPtname() {
        return ptname;
    }

    public void setPtname(String ptname) {
        this.ptname = ptname;
    }

    public int getPtsort() {
        return ptsort;
    }

    public void setPtsort(int ptsort) {
        this.ptsort = ptsort;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}
