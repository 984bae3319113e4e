/*
 * Holds deliveryname, deliveryaddress and deliverytel together with omid, createtime, mid and
 * ompaytype, all as strings that the accessors pass through unchanged. Order keeps one of these in
 * its ordermain field next to its own omid, and nothing here keeps the two ids equal. No
 * serialVersionUID is declared, so the JVM computes one from the class's members, and changing
 * fields can stop earlier serialized data from being read.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * 订单主表实体类
 */
public class Ordermain implements Serializable{
    private String deliveryname;
    private String deliveryaddress;
    private String mid;
    private String ompaytype;


    public String getOmid() {
        return omid;
    }

    public void setOmid(String omid) {
        this.omid = omid;
    }

    /**
     * omid, createtime and deliverytel are declared between the accessors. Their placement has no
     * effect, since Java fields are visible across the whole class body.
     */
    private String omid;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    private String createtime;

    public String getDeliveryname() {
        return deliveryname;
    }

    public void setDeliveryname(String deliveryname) {
        this.deliveryname = deliveryname;
    }

    public String getDeliveryaddress() {
        return deliveryaddress;
    }

    public void setDeliveryaddress(String deliveryaddress) {
        this.deliveryaddress = deliveryaddress;
    }

    public String getDeliverytel() {
        return deliverytel;
    }

    public void setDeliverytel(String deliverytel) {
        this.deliverytel = deliverytel;
    }

    private String deliverytel;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOmpaytype() {
        return ompaytype;
    }

    public void setOmpaytype(String ompaytype) {
        this.ompaytype = ompaytype;
    }

    /**
     * Prints all seven fields, with createtime, mid and ompaytype shown without quotes even though
     * they are strings.
     */
    @Override
    public String toString() {
        return "Ordermain{" +
                "omid='" + omid + '\'' +
                ", createtime=" + createtime +
                ", deliveryname='" + deliveryname + '\'' +
                ", deliveryaddress='" + deliveryaddress + '\'' +
                ", deliverytel='" + deliverytel + '\'' +
                ", mid=" + mid +
                ", ompaytype=" + ompaytype +
                '}';
    }
}
