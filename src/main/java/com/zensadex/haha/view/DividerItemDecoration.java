/*
 * Passes context and orientation straight to the support library's RecyclerView divider and adds
 * nothing of its own.
 */
package com.zensadex.haha.view;

import android.content.Context;

/**
 * The support library's list divider (orientation 0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
