/*
 * Receives the confirmed selection text and its area id.
 */
package com.zensadex.haha.area.view.inter;

public interface SelectAddressInterface {

    public void setAreaString(String str, String areaId);
}
