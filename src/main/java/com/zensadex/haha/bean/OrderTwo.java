/*
 * Immutable pair of createtime and omid strings, fixed by the constructor. There are no setters,
 * and unlike the neighbouring beans it is not Serializable.
 */
package com.zensadex.haha.bean;

public class OrderTwo {

    private String createtime;
    private String omid;

    public OrderTwo(String createtime, String omid) {
        this.createtime = createtime;
        this.omid = omid;
    }



    public String getCreatetime() {
        return createtime;
    }

    public String getOmid() {
        return omid;
    }



}
