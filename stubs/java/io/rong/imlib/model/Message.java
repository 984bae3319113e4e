package io.rong.imlib.model;

/** Stand-in for RongCloud IMLib's Message: one message of a conversation in the in-memory store. */
public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private String senderUserId;
    private long sentTime;
    private int messageId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    /** The same message as filed on the other side: target is the sender, direction RECEIVE. */
    public Message copyForReceiver() {
        Message m = obtain(senderUserId, conversationType, content);
        m.messageDirection = MessageDirection.RECEIVE;
        m.senderUserId = senderUserId;
        m.sentTime = sentTime;
        m.messageId = messageId;
        return m;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    /** The content's type name, e.g. TextMessage. */
    public String getObjectName() {
        // Returns the class name. In RongIMClient, a message's object name comes from its
        // content's MessageTag, such as RC:TxtMsg.
        return content == null ? null : content.getClass().getSimpleName();
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
