package com.zensadex.haha.area.view.inter;

import com.zensadex.haha.area.view.WheelView;

/**
 * Added to each wheel through addChangingListener; SelectAddressDialog uses it to cascade province
 * to city to district.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
