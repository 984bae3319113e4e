/*
 * Holds one record of gname, gid, gimg, price, number, detail and time strings. Alongside these it
 * keeps etText starting empty, an images list starting empty, bar starting at 5 and anonymous at
 * 0, plus an otops list. These initial values match the same-named fields in Order.oblgoods, so
 * both beans start in the same state. All accessors store and return values unchanged, and no
 * serialVersionUID is declared, so changing fields changes the JVM-computed one.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Orderson implements Serializable {
    private String osid;
    private String gname;
    private String osnumber;


    private String osprice;
    private String osoldprice;
    private String createtime;
    private String gextension;
    private String gdetails;
    private String gnumber;
    private String gimg;
    private String gid;
    private String etText = "";
    /**
     * Initialised to an empty list so that getImages does not return null unless setImages has
     * stored null.
     */
    private List<String> images = new ArrayList<>();
    private int bar = 5;
    private int anonymous = 0;

    public List<Otops> getOtops() {
        return otops;
    }

    public void setOtops(List<Otops> otops) {
        this.otops = otops;
    }

    /**
     * otops stays null until setOtops is called. Serializing an Orderson with a non-null list
     * needs the list and every element in it to be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<Otops> otops;

    public String getEtText() {
        return etText;
    }

    public void setEtText(String etText) {
        this.etText = etText;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public int getBar() {
        return bar;
    }

    public void setBar(int bar) {
        this.bar = bar;
    }

    /**
     * Returns the live list, so items added through the returned reference change this Orderson.
     * setImages stores the caller's list as is, without copying.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }


    public String getOsid() {
        return osid;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getOsnumber() {
        return osnumber;
    }

    public void setOsnumber(String osnumber) {
        this.osnumber = osnumber;
    }

    public String getOsprice() {
        return osprice;
    }

    public void setOsprice(String osprice) {
        this.osprice = osprice;
    }

    public String getOsoldprice() {
        return osoldprice;
    }

    public void setOsoldprice(String osoldprice) {
        this.osoldprice = osoldprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGextension() {
        return gextension;
    }

    public void setGextension(String gextension) {
        this.gextension = gextension;
    }

    public String getGdetails() {
        return gdetails;
    }

    public void setGdetails(String gdetails) {
        this.gdetails = gdetails;
    }

    public String getGnumber() {
        return gnumber;
    }

    public void setGnumber(String gnumber) {
        this.gnumber = gnumber;
    }

    public String getGimg() {
        return gimg;
    }

    public void setGimg(String gimg) {
        this.gimg = gimg;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Prints every field and renders otops through the list's own toString, so a null otops prints
     * as null.
     */
    @Override
    public String toString() {
        return "Orderson{" +
                "osid='" + osid + '\'' +
                ", gname='" + gname + '\'' +
                ", osnumber='" + osnumber + '\'' +
                ", osprice='" + osprice + '\'' +
                ", osoldprice='" + osoldprice + '\'' +
                ", createtime='" + createtime + '\'' +
                ", gextension='" + gextension + '\'' +
                ", gdetails='" + gdetails + '\'' +
                ", gnumber='" + gnumber + '\'' +
                ", gimg='" + gimg + '\'' +
                ", gid='" + gid + '\'' +
                ", etText='" + etText + '\'' +
                ", images=" + images +
                ", bar=" + bar +
                ", anonymous=" + anonymous +
                ", otops=" + otops +
                '}';
    }
}
