/*
 * Turns app-internal broadcasts into listener calls, picking the listener by action: the push
 * action goes to the JPush listener, login and logout to the login-status listener, and order
 * finish to the order listener. Each constructor fills one or two of the three listener fields and
 * leaves the rest null; an action whose listener is null, or any other action, is ignored.
 */
package com.zensadex.haha.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zensadex.haha.inter.OnJPushMessageListener;
import com.zensadex.haha.inter.OnLoginStatusChangeListener;
import com.zensadex.haha.inter.OnOrderFinishListener;

/**
 * 接收推送、登录状态和订单完成广播的
 */

public class OnMessageReceiver extends BroadcastReceiver {
    /**
     * Public, so a listener the constructor did not take can be assigned afterwards.
     */
    public OnLoginStatusChangeListener onLoginStatusChangeListener = null;
    public OnJPushMessageListener onJPushMessageListener = null;
    public OnOrderFinishListener onOrderFinishListener = null;
    public OnMessageReceiver(OnJPushMessageListener onJPushMessageListener) {
        this.onJPushMessageListener = onJPushMessageListener;
    }
    public OnMessageReceiver(OnLoginStatusChangeListener onLoginStatusChangeListener) {
        this.onLoginStatusChangeListener = onLoginStatusChangeListener;
    }
    public OnMessageReceiver(OnLoginStatusChangeListener onLoginStatusChangeListener, OnJPushMessageListener onJPushMessageListener) {
        this.onLoginStatusChangeListener = onLoginStatusChangeListener;
        this.onJPushMessageListener = onJPushMessageListener;
    }

    public OnMessageReceiver(OnOrderFinishListener onOrderFinishListener) {
        this.onOrderFinishListener = onOrderFinishListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are dropped before the string comparisons, which would
        // throw on null.
        if(intent.getAction() == null) return;
        if(intent.getAction().equals("com.zensadex.haha.ACTION_JPUSH")) {
            // The listener is only told that a push arrived; the intent's message and extras are
            // not passed on.
            if(onJPushMessageListener != null) onJPushMessageListener.onReceive();
        } else if(intent.getAction().equals("com.zensadex.haha.ACTION_USER_LOGIN")){
            if(onLoginStatusChangeListener != null){
                onLoginStatusChangeListener.onLogin();
            }
        }else if(intent.getAction().equals("com.zensadex.haha.ACTION_USER_LOGOUT")){
            if(onLoginStatusChangeListener != null){
                onLoginStatusChangeListener.onLogout();
            }

        }else if(intent.getAction().equals("com.zensadex.haha.ACTION_ORDER_FINISH")){//刷新订单页面广播
            if(onOrderFinishListener != null){
                onOrderFinishListener.onOrderFinish();
            }

        }
    }

}
