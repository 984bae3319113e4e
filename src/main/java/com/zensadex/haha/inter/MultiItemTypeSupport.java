/*
 * Gives each row a type from its item and position, and each type its layout id.
 */
package com.zensadex.haha.inter;

/** Row type and its layout for a MultiItemRecyclerViewAdapter. */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
