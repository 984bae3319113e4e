/*
 * Carries only a list of Imgs items, returned as the same reference and null until filled.
 */
package com.zensadex.haha.bean;

import java.io.Serializable;
import java.util.List;

/** Pictures of a good being edited. */
public class Editgood implements Serializable {
    private List<Imgs> imgs;

    public List<Imgs> getImgs() {
        return imgs;
    }
}
