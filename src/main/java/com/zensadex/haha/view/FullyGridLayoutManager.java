/*
 * Grid layout manager that turns on RecyclerView auto-measure and refuses vertical scrolling. The
 * grid then takes the height of all its rows, and the enclosing scroll view does the scrolling.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that measures to the height of all its rows and does not scroll itself, for grids inside a
 * scroll view.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
