package com.zensadex.haha.base.adapter.interfaces;

import com.zensadex.haha.base.adapter.ViewHolder;

/**
 * Item click that carries a MultiPosition index in addition to the list position.
 */
public interface OnMultiItemClickListeners<T> {
    /**
     * 列表的条目点击事件
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position 位置
     */
    void onItemClick(ViewHolder holder, T t, int position, int MultiPosition);
}
