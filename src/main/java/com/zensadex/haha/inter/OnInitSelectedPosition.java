/*
 * Is asked once per position, so a tag layout can mark its initial selection.
 */
package com.zensadex.haha.inter;

/** Adapter of a FlowTagLayout telling which positions start selected. */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
