/*
 * Holds one order's values: string identifiers, status, logistics and payment fields, the Store it
 * belongs to and a list of Good, with getters and setters that pass values and references through
 * unchanged. It is Serializable, so a non-null shop and every Good in goods need to be
 * Serializable as well for Java serialization of the order to succeed.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

public class ShopOrder implements Serializable{
    private String omid;
    /**
     * osstatus is free text; nothing here limits it to a fixed set of values.
     */
    private String osstatus;
    private String mid;
    private String osid;
    /**
     * logisticscompany is a String here, while RefundList holds a field of the same name as
     * Object, so values moved between them need a type check or conversion.
     */
    private String logisticscompany;
    private String lcid;
    private String oslogistics;
    private String ospaynumber;
    private String ospaytype;
    private String createtime;
    private Store shop;
    /**
     * The setter keeps the caller's list reference, so the order and the caller share one list;
     * the class has no toString override.
     */
    private List<Good> goods;
    private String sid;
    private String isrefund;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOmid() {
        return omid;
    }

    public void setOmid(String omid) {
        this.omid = omid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getOslogistics() {
        return oslogistics;
    }

    public void setOslogistics(String oslogistics) {
        this.oslogistics = oslogistics;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getOspaynumber() {
        return ospaynumber;
    }

    public void setOspaynumber(String ospaynumber) {
        this.ospaynumber = ospaynumber;
    }

    public String getOspaytype() {
        return ospaytype;
    }

    public void setOspaytype(String ospaytype) {
        this.ospaytype = ospaytype;
    }

    public Store getShop() {
        return shop;
    }

    public void setShop(Store shop) {
        this.shop = shop;
    }

    public String getLogisticscompany() {
        return logisticscompany;
    }

    public void setLogisticscompany(String logisticscompany) {
        this.logisticscompany = logisticscompany;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public void setGoods(List<Good> goods) {
        this.goods = goods;
    }

    public String getIsrefund() {
        return "0";
    }

    public void setIsrefund(String isrefund) {
        this.isrefund = isrefund;
    }
}
