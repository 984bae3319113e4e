/*
 * Receives taps on list items along with the parent, the item view, its data and its position.
 * Only onItemClick must be implemented, because long click has a default that returns false.
 */
package com.zensadex.haha.inter;

import android.view.View;
import android.view.ViewGroup;

/** Click and long click on an item of a BaseRecyclerViewAdapter. */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    default boolean onItemLongClick(ViewGroup parent, View view, T t, int position) {
        return false;
    }
}
