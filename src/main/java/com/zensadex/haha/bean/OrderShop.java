/*
 * Holds a flatter order record in which createtime, sid, mid, lcid and ospaytype are ints, while
 * osid, osstatus, omid, oslogistics and ospaynumber stay strings. The class is a plain mutable
 * bean whose setters store values unchanged and whose getters return them. Unset int fields read
 * as 0 and unset strings read as null. Order carries fields with the same names typed as strings,
 * and nothing here converts between the two classes.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's members. Adding,
 * removing or retyping fields can therefore stop earlier serialized instances from being read
 * back.
 */
public class OrderShop implements Serializable {
    private String osid;
    private String osstatus;
    private int createtime;
    private int sid;
    private String omid;
    private int mid;
    private String oslogistics;
    private int lcid;
    private String ospaynumber;
    private int ospaytype;

    public String getOsid() {
        return osid;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public String getOsstatus() {
        return osstatus;
    }

    public void setOsstatus(String osstatus) {
        this.osstatus = osstatus;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getOmid() {
        return omid;
    }

    public void setOmid(String omid) {
        this.omid = omid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getOslogistics() {
        return oslogistics;
    }

    public void setOslogistics(String oslogistics) {
        this.oslogistics = oslogistics;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getOspaynumber() {
        return ospaynumber;
    }

    public void setOspaynumber(String ospaynumber) {
        this.ospaynumber = ospaynumber;
    }

    public int getOspaytype() {
        return ospaytype;
    }

    public void setOspaytype(int ospaytype) {
        this.ospaytype = ospaytype;
    }

    @Override
    public String toString() {
        return "OrderShop{" +
                "osid='" + osid + '\'' +
                ", osstatus=" + osstatus +
                ", createtime=" + createtime +
                ", sid=" + sid +
                ", omid='" + omid + '\'' +
                ", mid=" + mid +
                ", oslogistics='" + oslogistics + '\'' +
                ", lcid=" + lcid +
                ", ospaynumber='" + ospaynumber + '\'' +
                ", ospaytype=" + ospaytype +
                '}';
    }
}
