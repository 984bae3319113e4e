/*
 * Has two argument-free callbacks, one for each direction of the login state change.
 */
package com.zensadex.haha.inter;

/** Login and logout broadcasts, passed on by OnMessageReceiver. */
public interface OnLoginStatusChangeListener {
    void onLogin();

    void onLogout();
}
