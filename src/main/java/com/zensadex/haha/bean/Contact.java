/*
 * Serializable value holder built through its three-argument constructor; name and type have
 * getters only and stay fixed after construction, while the third int can be replaced through
 * setLcid.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

public class Contact implements Serializable {

    private String mName;
    private int mType;
    private int mlcid;


    public Contact(String name, int type,int lcid) {
        this.mName = name;
        this.mType = type;
        this.mlcid = lcid;
    }

    public String getmName() {
        return mName;
    }

    public int getmType() {
        return mType;
    }

    public int getLcid() {
        return mlcid;
    }

    public void setLcid(int lcid) {
        this.mlcid = lcid;
    }
}
