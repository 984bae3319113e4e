/*
 * Holds an account's name, gender and platform as strings, plus a list of Imgs pictures. The list
 * getter returns the stored reference, null if absent.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

/** Proxy-buy account view. */
public class Seebuy implements Serializable {
    private String name;
    private String gender;
    private String platform;
    private List<Imgs> imgs;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getPlatform() {
        return platform;
    }

    public List<Imgs> getImgs() {
        return imgs;
    }
}
