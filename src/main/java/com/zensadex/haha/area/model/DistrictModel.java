/*
 * Serializable district leaf of the area tree, holding an id and a name. Note that the constructor
 * takes the name before the id.
 */
package com.zensadex.haha.area.model;

import java.io.Serializable;

/** District of the area tree. */
public class DistrictModel implements Serializable {
    private String aid;
    private String name;

    public DistrictModel(String name, String aid) {
        this.name = name;
        this.aid = aid;
    }

    public String getAid() {
        return aid;
    }

    public String getName() {
        return name;
    }
}
