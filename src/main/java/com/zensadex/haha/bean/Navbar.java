/*
 * Holds three strings, one per bottom-bar section. They are text, so showing a dot means comparing
 * or parsing them in the caller.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** Red-dot reminders of the bottom bar. */
public class Navbar implements Serializable {
    private String index;
    private String order;
    private String personal_center;

    public String getIndex() {
        return index;
    }

    public String getOrder() {
        return order;
    }

    public String getPersonal_center() {
        return personal_center;
    }
}
