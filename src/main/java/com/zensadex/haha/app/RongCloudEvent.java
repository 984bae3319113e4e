/*
 * Helpers for RongCloud chat. connectRongCloud connects with a token and only logs the outcome.
 * startServiceChat registers the other party's name and portrait in RongIM's user cache and builds
 * a private conversation URI. It then starts ConversationActivity with that URI, passing an
 * optional Good under "goods_info".
 */
package com.zensadex.haha.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zensadex.haha.activity.other.ConversationActivity;
import com.zensadex.haha.adapter.GoodLinkMessageAdapter;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.L;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 融云: connects the chat and opens a private chat with a service, seller or expert in
 * ConversationActivity, optionally about a good (sent there as a goods link).
 */
public class RongCloudEvent {
    private static final String TAG = "RongCloudEvent";

    static {
        // Runs once, when the class is first used, so the goods-link message template is
        // registered before any chat is opened through these helpers.
        RongIM.registerMessageTemplate(new GoodLinkMessageAdapter());
    }

    public static void connectRongCloud(String token) {
        // Connection results are only logged, and callers get no status back. A wrong token
        // reaches onTokenIncorrect rather than onError.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                L.e(TAG, "连接融云Token 错误");
            }

            @Override
            public void onSuccess(String userId) {
                L.d(TAG, "连接融云成功:user_id=" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                L.e(TAG, "连接融云失败" + e);
            }
        });
    }

    public static void startServiceChat(Context context, String targetId, String title, String portrait, Good good) {
        // A null title becomes an empty name, and a null portrait becomes an empty URI. This is
        // done before both the cache entry and the "title" query parameter use them.
        String name = title == null ? "" : title;
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, name, Uri.parse(portrait == null ? "" : portrait)));
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", name).build();
        Intent intent = new Intent(context, ConversationActivity.class).setData(uri);
        if (good != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_info", good);
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
