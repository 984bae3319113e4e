package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for RongCloud IMLib's Conversation: one user's chat with a target in the in-memory
 * store, holding its messages, the latest one and the unread count.
 */
public class Conversation {
    /**
     * Six types only, while RongCloud's ConversationType also has others, such as
     * APP_PUBLIC_SERVICE, PUBLIC_SERVICE and PUSH_SERVICE.
     */
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle = "";
    private String portraitUrl = "";
    private long receivedTime;
    private int unreadMessageCount;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    /** Files a message: it becomes the latest; a received one counts as unread. */
    public void add(Message message) {
        messages.add(message);
        receivedTime = System.currentTimeMillis();
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            unreadMessageCount++;
        }
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setUser(UserInfo info) {
        conversationTitle = info.getName() == null ? "" : info.getName();
        portraitUrl = info.getPortraitUri() == null ? "" : info.getPortraitUri().toString();
    }

    public void clearUnread() {
        unreadMessageCount = 0;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getContent();
    }
}
