/*
 * Has one callback with no arguments, so the listener itself tracks what to load next.
 */
package com.zensadex.haha.inter;

/** Footer "load more" of a LoadMoreRecyclerViewAdapter was tapped. */
public interface OnClickLoadMoreListener {
    void onLoadMore();
}
