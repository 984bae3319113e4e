/*
 * Wraps a message kind and an untyped payload in one immutable event and posts it on the default
 * EventBus. Subscribers switch on getMessage and cast getData themselves.
 */
package com.zensadex.haha.bean;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 事件
 */
public class AppEvent {
    public enum Message {
        LOGIN, LOGOUT, REFRESH_ORDER_NUM, ORDER_SUBMIT_SINGLE, ORDER_SUBMIT_LIKE, COUNT_DOWN_START, QIANG
    }

    private final Message message;
    private final Object data;

    public AppEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /**
     * Builds a fresh event on each call; data may be null.
     */
    public static void post(Message message, Object data) {
        EventBus.getDefault().post(new AppEvent(message, data));
    }
}
