/*
 * Holds one wallet entry as read-only strings. aprice stays text, so any sum or sign check must
 * parse it, and state is compared as text too.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Wallet account entry. */
public class WalletDetail implements Serializable {
    private String atitle;
    private String aprice;
    private String apaytype;
    private String state;
    private String createtime;

    public String getAtitle() {
        return atitle;
    }

    public String getAprice() {
        return aprice;
    }

    public String getApaytype() {
        return apaytype;
    }

    public String getState() {
        return state;
    }

    public String getCreatetime() {
        return createtime;
    }
}
