/*
 * Has one argument-free callback, so paid and given-up orders look the same.
 */
package com.zensadex.haha.inter;

/** An order was paid or given up, so the confirm screen can close. */
public interface OnOrderFinishListener {
    void onOrderFinish();
}
