/*
 * Declares one callback method whose boolean argument lets implementers tell a reload apart from
 * an ordinary load.
 */
package com.zensadex.haha.base.adapter.interfaces;

public interface OnLoadMoreListener {
    /**
     * @param isReload 是否是重加载
     */
    void onLoadMore(boolean isReload);
}
