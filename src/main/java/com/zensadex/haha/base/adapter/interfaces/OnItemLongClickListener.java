package com.zensadex.haha.base.adapter.interfaces;

import com.zensadex.haha.base.adapter.ViewHolder;

/**
 * Long press on a list item; unlike the click callbacks, this one returns a boolean.
 */
public interface OnItemLongClickListener<T> {
    /**
     * 列表的条目长按事件
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position 位置
     */
    boolean onItemLongClick(ViewHolder holder, T t, int position);
}
