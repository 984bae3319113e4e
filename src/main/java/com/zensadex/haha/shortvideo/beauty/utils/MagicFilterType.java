/*
 * Integer codes for the filters MagicFilterFactory builds; NONE (0) means no filter.
 */
package com.zensadex.haha.shortvideo.beauty.utils;

public class MagicFilterType {
    public static final int NONE = 0;
    public static final int BEAUTY = 1;
    public static final int RGB = 2;
    public static final int HIGHLIGHT_SHADOW = 3;
    public static final int HUE = 4;
    public static final int SEPIA = 5;

}
