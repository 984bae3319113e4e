/*
 * Carries no payload, so the listener learns only that something arrived.
 */
package com.zensadex.haha.inter;

/** A push message arrived. */
public interface OnJPushMessageListener {
    void onReceive();
}
