package com.zensadex.haha.base.adapter.interfaces;

import com.zensadex.haha.base.adapter.ViewHolder;

/**
 * Swipe-menu click; holder belongs to the item's own layout, not the menu.
 */
public interface OnSwipeMenuClickListener<T> {
    /**
     * 菜单的点击
     *
     * @param holder    原布局的holder
     * @param bean      数据对象
     * @param direction 方向
     */
    void onSwipMenuClick(ViewHolder holder, T bean, int direction);
}
