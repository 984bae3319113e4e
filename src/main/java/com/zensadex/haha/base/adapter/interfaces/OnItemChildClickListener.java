package com.zensadex.haha.base.adapter.interfaces;

import com.zensadex.haha.base.adapter.ViewHolder;

/**
 * Click on a child view inside a list item, passed with that item's data and position.
 */
public interface OnItemChildClickListener<T> {
    /**
     * 列表的子控件的点击事件
     *
     * @param holder   holder
     * @param t        数据对象
     * @param position 位置
     */
    void onItemChildClick(ViewHolder holder, T t, int position);
}
