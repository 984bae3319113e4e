package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/** Stand-in for RongCloud IMKit's UIMessage: a message as shown in the conversation screen. */
public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
