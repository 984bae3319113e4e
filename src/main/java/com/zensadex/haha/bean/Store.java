/*
 * Holds one store with its profile strings, a goods list and a short-video list. Two mutable flags
 * let a cart screen track editing and selection per store group. Only those flags have setters;
 * every other field is read-only once filled.
 */
package com.zensadex.haha.bean;

import com.zensadex.haha.activity.three.bean.ShortVideoV3;

import java.io.Serializable;
import java.util.List;

/** Store; sid 0 is the platform's own store, stype "0" personal, "1" company. */
public class Store implements Serializable {
    /**
     * An int, so a missing value reads as 0.
     */
    private int sid;
    private String mid;
    private String sname;
    private String simg;
    private String scontent;
    private String stel;
    private String stype;
    private String spaytype;
    private String srealname;
    private String sbankcard;
    private String sbank;
    /**
     * Stored as an int but exposed as a boolean: getIscollection is true only for exactly 1, so 0,
     * 2 or a missing value all read as not collected.
     */
    private int iscollection;//1 已收藏
    /**
     * The getters return these lists themselves, so edits through them change this store.
     */
    private List<Good> goods;
    private List<ShortVideoV3> smallvideo;
    /**
     * Both cart flags start false and, not being transient, are serialized with the store.
     */
    private boolean isEditing;//购物车中是否在编辑状态
    private boolean isGroupSelected;//购物车中整组是否选中

    public int getSid() {
        return sid;
    }

    public String getMid() {
        return mid;
    }

    public String getSname() {
        return sname;
    }

    public String getSimg() {
        return simg;
    }

    public String getScontent() {
        return scontent;
    }

    public String getStel() {
        return stel;
    }

    public String getStype() {
        return stype;
    }

    public String getSpaytype() {
        return spaytype;
    }

    public String getSrealname() {
        return srealname;
    }

    public String getSbankcard() {
        return sbankcard;
    }

    public String getSbank() {
        return sbank;
    }

    public boolean getIscollection() {
        return iscollection == 1;
    }

    public List<Good> getGoods() {
        return goods;
    }

    public List<ShortVideoV3> getSmallvideo() {
        return smallvideo;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        isGroupSelected = groupSelected;
    }
}
