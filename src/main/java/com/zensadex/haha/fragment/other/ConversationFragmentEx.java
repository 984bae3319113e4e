/*
 * Extends the chat screen fragment so that read-receipt clicks do nothing. Warning dialogs are
 * suppressed when the conversation URI's last path segment is "chatroom".
 */
package com.zensadex.haha.fragment.other;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends ConversationFragment {
    public ConversationFragmentEx() {
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
    }

    @Override
    public void onWarningDialog(String msg) {
        String targetType = this.getUri().getLastPathSegment();
        if (!targetType.equals("chatroom")) {
            super.onWarningDialog(msg);
        }
    }
}
