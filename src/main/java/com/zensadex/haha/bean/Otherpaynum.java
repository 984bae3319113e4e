/*
 * Pairs an account's maid and maname with a platform's pid and pname, all read-only strings, so
 * one object carries both the account and its platform.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Proxy-buy account. */
public class Otherpaynum implements Serializable {
    private String maid;
    private String maname;
    private String pid;
    private String pname;

    public String getMaid() {
        return maid;
    }

    public String getManame() {
        return maname;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }
}
