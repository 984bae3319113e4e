package com.zensadex.haha.base.adapter.interfaces;

import com.zensadex.haha.base.adapter.ViewHolder;

/**
 * Click on a whole list item, passed with that item's data and position.
 */
public interface OnItemClickListener<T> {
    /**
     * 列表的条目点击事件
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position 位置
     */
    void onItemClick(ViewHolder holder, T t, int position);
}
