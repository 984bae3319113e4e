/*
 * Holds an open flag and a url, both strings; open must be compared as text.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Proxy-buy pay page. */
public class Popweb implements Serializable {
    private String open;
    private String url;

    public String getOpen() {
        return open;
    }

    public String getUrl() {
        return url;
    }
}
