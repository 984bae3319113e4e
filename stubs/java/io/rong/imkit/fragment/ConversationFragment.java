package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for RongCloud IMKit's ConversationFragment: shows the conversation named by its URI
 * (rong://pkg/conversation/type?targetId=..) from the in-memory store, custom contents through
 * their registered providers, and sends typed text.
 */
public class ConversationFragment extends Fragment {
    private Uri uri;
    private LinearLayout list;
    private EditText input;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Called when the read state of a sent message is tapped. */
    public void onReadReceiptStateClick(Message message) {
    }

    public void onWarningDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton("确定", null).show();
    }

    private String targetId() {
        return uri.getQueryParameter("targetId");
    }

    private Conversation.ConversationType type() {
        return Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().clearMessagesUnreadStatus(type(), targetId());
        show();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) return;
        Message message = Message.obtain(targetId(), type(), TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer id, RongIMClient.ErrorCode errorCode) {
                if (isAdded()) onWarningDialog("消息发送失败：" + errorCode);
            }

            @Override
            public void onSuccess(Integer id) {
                if (!isAdded()) return;
                input.setText("");
                show();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show() {
        if (list == null) return;
        // The list is rebuilt only on resume and after the user's own send, so a message received
        // while the screen is open stays hidden until then. IMKit's screen adds incoming messages
        // as they arrive.
        list.removeAllViews();
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(type(), targetId());
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            MessageContent content = m.getContent();
            UIMessage ui = new UIMessage(m);
            IContainerItemProvider.MessageProvider p = RongIM.getMessageProvider(content.getClass());
            View item;
            if (p != null) {
                int position = i;
                item = p.newView(getActivity(), list);
                p.bindView(item, i, content, ui);
                item.setOnClickListener(v -> p.onItemClick(v, position, content, ui));
                item.setOnLongClickListener(v -> {
                    p.onItemLongClick(v, position, content, ui);
                    return true;
                });
            } else {
                TextView tv = new TextView(getActivity());
                tv.setText(content instanceof TextMessage ? ((TextMessage) content).getContent() : "[" + content.getClass().getSimpleName() + "]");
                item = tv;
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.gravity = m.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START;
            list.addView(item, lp);
        }
    }
}
