/*
 * Passes the layout that changed, so one listener can serve several tag layouts at once.
 */
package com.zensadex.haha.inter;

import com.zensadex.haha.view.FlowTagLayout;

import java.util.List;

/** Tag selection of a FlowTagLayout changed; selectedList holds the selected positions. */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
