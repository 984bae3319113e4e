package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud IMLib's RongIMClient: an in-memory chat store in this JVM. A token stands
 * for the chat user id of whoever connects with it. A sent message is filed in the sender's
 * conversation with the target and, as unread, in the target's conversation with the sender; the
 * receive listener hears it when the target is the connected user. Callbacks arrive on the main
 * thread.
 */
public class RongIMClient {
    public enum ErrorCode { NOT_CONNECTED, PARAMETER_ERROR }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onError(Integer messageId, ErrorCode errorCode);

        public abstract void onSuccess(Integer messageId);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    /** owner user id -> target id -> conversation */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private String currentUserId;
    private OnReceiveMessageListener receiveListener;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            post(callback::onTokenIncorrect);
            return;
        }
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = token;
        }
        post(() -> callback.onSuccess(token));
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public synchronized void refreshUserInfoCache(UserInfo info) {
        users.put(info.getUserId(), info);
        for (Map<String, Conversation> byTarget : conversations.values()) {
            Conversation c = byTarget.get(info.getUserId());
            if (c != null) c.setUser(info);
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> callback.onError(ErrorCode.NOT_CONNECTED));
                return;
            }
            for (Conversation c : conversationsOf(currentUserId).values()) {
                if (Arrays.asList(types).contains(c.getConversationType())) list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.getReceivedTime(), a.getReceivedTime()));
        post(() -> callback.onSuccess(list));
    }

    public void sendMessage(Message message, String pushContent, String pushData, SendMessageCallback callback) {
        Message received;
        synchronized (this) {
            int id = nextMessageId++;
            if (currentUserId == null || message.getTargetId() == null) {
                ErrorCode code = currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR;
                if (callback != null) post(() -> callback.onError(id, code));
                return;
            }
            message.setMessageId(id);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            conversation(currentUserId, message.getConversationType(), message.getTargetId()).add(message);
            received = message.copyForReceiver();
            conversation(message.getTargetId(), message.getConversationType(), currentUserId).add(received);
        }
        if (callback != null) post(() -> callback.onSuccess(message.getMessageId()));
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null && message.getTargetId().equals(currentUserId)) {
            post(() -> listener.onReceived(received, 0));
        }
    }

    /** Messages of the connected user's conversation with the target, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        // The whole history returns at once, oldest first. RongIMClient's history call instead
        // pages through a callback, starting from the newest message.
        if (currentUserId == null) return new ArrayList<>();
        return new ArrayList<>(conversation(currentUserId, type, targetId).getMessages());
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (currentUserId != null) conversation(currentUserId, type, targetId).clearUnread();
    }

    private Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> byTarget = conversations.get(owner);
        if (byTarget == null) {
            byTarget = new HashMap<>();
            conversations.put(owner, byTarget);
        }
        return byTarget;
    }

    private Conversation conversation(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> byTarget = conversationsOf(owner);
        Conversation c = byTarget.get(targetId);
        if (c == null) {
            c = new Conversation(type, targetId);
            UserInfo info = users.get(targetId);
            if (info != null) c.setUser(info);
            byTarget.put(targetId, c);
        }
        return c;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
