/*
 * Holds one logistics-company record: an int id and creation time, plus code, company name and
 * abbreviation text, all with direct accessors and no conversion.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/**
 * Logistics:    物流表
 */

public class Logistics implements Serializable{

    private int lcid;
    private int createtime;
    private String lccode;
    private String lccompany;
    private String lcabbreviation;

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public String getLccode() {
        return lccode;
    }

    public void setLccode(String lccode) {
        this.lccode = lccode;
    }

    public String getLccompany() {
        return lccompany;
    }

    public void setLccompany(String lccompany) {
        this.lccompany = lccompany;
    }

    public String getLcabbreviation() {
        return lcabbreviation;
    }

    public void setLcabbreviation(String lcabbreviation) {
        this.lcabbreviation = lcabbreviation;
    }

    /**
     * Wraps every value in single quotes, including the int fields: lcid 3 prints as lcid='3', and
     * a null lccode prints as lccode='null'.
     */
    @Override
    public String toString() {
        return "CityEntity{" +
                "lcid='" + lcid + '\'' +
                ", lccode='" + lccode + '\'' +
                ", lccompany='" + lccompany + '\'' +
                ", lcabbreviation='" + lcabbreviation + '\'' +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
