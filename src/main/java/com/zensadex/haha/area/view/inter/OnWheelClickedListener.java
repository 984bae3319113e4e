package com.zensadex.haha.area.view.inter;

import com.zensadex.haha.area.view.WheelView;

/**
 * Notified with the index of the wheel item that was tapped.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view whose state has changed
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
