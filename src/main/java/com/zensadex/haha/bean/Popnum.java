/*
 * Holds one account choice as a maid and maname pair, both read-only strings.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Proxy-buy account choice. */
public class Popnum implements Serializable {
    private String maid;
    private String maname;

    public String getMaid() {
        return maid;
    }

    public String getManame() {
        return maname;
    }
}
