/*
 * Holds one membership level record. The flags ishave and isbelt are stored as ints but read back
 * as booleans that are true only for the value 1, so 2 or -1 read as false. All other fields pass
 * through unchanged.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * Level:   会员等级
 */
public class Level implements Serializable {

    /**
     * createtime is an int here, while Good keeps its createtime as text.
     */
    private int createtime;
    private String deid;
    private String destitle;
    private int dessort;
    private String desimg;
    private int deslevel;
    private int ishave;
    private int isbelt;
    private int destype;
    private int integral;
    private String introduce;

    public String getDeid() {
        return deid;
    }

    public void setDeid(String deid) {
        this.deid = deid;
    }

    /**
     * True only when ishave is exactly 1. The default of 0 gives false until setIshave(1) is
     * called.
     */
    public boolean getIshave() {
        return ishave == 1;
    }

    public void setIshave(int ishave) {
        this.ishave = ishave;
    }

    /**
     * Same rule as getIshave: only 1 reads as true.
     */
    public boolean getIsbelt() {
        return isbelt == 1;
    }

    public void setIsbelt(int isbelt) {
        this.isbelt = isbelt;
    }

    public String getDestitle() {
        return destitle;
    }

    public void setDestitle(String destitle) {
        this.destitle = destitle;
    }

    public int getDessort() {
        return dessort;
    }

    public void setDessort(int dessort) {
        this.dessort = dessort;
    }

    public String getDesimg() {
        return desimg;
    }

    public void setDesimg(String desimg) {
        this.desimg = desimg;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }


    public int getDeslevel() {
        return deslevel;
    }

    public void setDeslevel(int deslevel) {
        this.deslevel = deslevel;
    }

    public int getDestype() {
        return destype;
    }

    public void setDestype(int destype) {
        this.destype = destype;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

}
