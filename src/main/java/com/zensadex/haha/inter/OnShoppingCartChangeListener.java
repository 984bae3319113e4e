/*
 * Receives cart totals as strings, and onSelectItem tells whether every item is now selected.
 */
package com.zensadex.haha.inter;

/** Cart selection changed: count, money and the selected cart ids joined by commas. */
public interface OnShoppingCartChangeListener {
    void onDataChange(String selectCount, String selectMoney, String scids);

    void onSelectItem(boolean isSelectedAll);
}
