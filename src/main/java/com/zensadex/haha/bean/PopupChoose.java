/*
 * Fixed name and unit strings for one range row. Both are set once in the constructor and no
 * setter exists, so a row's label never changes.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;

/** A min/max filter row: its name and unit. */
public class PopupChoose implements Serializable {
    private String name;
    private String unit;

    public PopupChoose(String name, String unit) {
        this.name = name;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }
}
