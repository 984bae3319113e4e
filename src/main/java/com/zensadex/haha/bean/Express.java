/*
 * Holds one trace step as two read-only strings, context and ftime; the time is never parsed here.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Express trace step. */
public class Express implements Serializable {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }
}
