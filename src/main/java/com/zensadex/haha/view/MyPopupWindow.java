/*
 * Before showing a popup whose height is MATCH_PARENT, takes the anchor's visible rectangle on
 * screen and shrinks the popup to the pixels between the anchor's bottom and the bottom of the
 * display.
 */
package com.zensadex.haha.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height drop-down fills only the screen below its anchor, so the anchor
 * (a filter bar) stays visible.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Heights given in pixels or as WRAP_CONTENT are left unchanged.
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // A 1920px display with the anchor ending at 400 gives 1520. If the anchor reaches the
            // bottom, the height stays MATCH_PARENT.
            int below = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (below > 0) {
                setHeight(below);
            }
        }
        super.showAsDropDown(anchor);
    }
}
