/*
 * Serializable province node, the top of the area tree: an id, a name and its cities.
 */
package com.zensadex.haha.area.model;

import java.io.Serializable;
import java.util.List;

/** Province of the area tree (get-pca). */
public class ProvinceModel implements Serializable {
    private String pid;
    private String name;
    /**
     * Next level down; each city in turn holds its districts.
     */
    private List<CityModel> cityList;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
