/*
 * Serializable city node of the area tree: an id, a name and its list of districts.
 */
package com.zensadex.haha.area.model;

import java.io.Serializable;
import java.util.List;

/** City of the area tree. */
public class CityModel implements Serializable {
    private String cid;
    private String name;
    /**
     * Child level of the tree; each entry is one district of this city.
     */
    private List<DistrictModel> districtList;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }
}
