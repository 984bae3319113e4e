/*
 * Combines two message sources on one screen: a system-message summary from the server and a list
 * of private chats from the RongCloud IM client. Each refresh resets paging to 1, requests the
 * system messages and queries private conversations. A refresh runs at start, on a swipe down and
 * on restart, and each callback stops the spinner. Conversations whose target id starts with "E"
 * only drive the unread marker on the expert row, while the rest fill the list. Tapping a row
 * opens either the system-message screen, with the last parsed messages, or the expert-message
 * screen.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.MessageAdapter;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.SystemMsg;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.ObservableScrollView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明： 消息列表
 */

public class MessageActivity extends BaseActivity implements View.OnClickListener, RongIMClient.OnReceiveMessageListener {

    @BindView(R.id.tv_msg_system_content)
    TextView tvMsgSystemContent;
    @BindView(R.id.tv_msg_system_time)
    TextView tvMsgSystemTime;
    @BindView(R.id.tv_msg_system_point)
    TextView tvMsgSystemPoint;
    @BindView(R.id.layout_message_system)
    LinearLayout layoutMessageSystem;
    @BindView(R.id.tv_msg_list_content)
    TextView tvMsgListContent;
    @BindView(R.id.tv_msg_list_time)
    TextView tvMsgListTime;
    @BindView(R.id.tv_msg_list_point)
    TextView tvMsgListPoint;
    @BindView(R.id.layout_message_list)
    LinearLayout layoutMessageList;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_message)
    MyRecyclerView lvMessage;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Last parsed system messages. It is null until the first 1138 response and is passed
     * unchanged to the system-message screen.
     */
    private List<SystemMsg> systemMsgs;
    private MessageAdapter adapter;

    public static final String TAG = MessageActivity.class.getSimpleName();

    /**
     * Shared by the swipe gesture, initData and onRestart, so every path reloads both sources the
     * same way.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //初始化页码1
            page = 1;
            // A refresh always restarts from the first page and never continues from an earlier
            // page count.
            QRequest.getMessage("" + page, callback);
            RongIMClient.getInstance().getConversationList(
                    resultCallback, Conversation.ConversationType.PRIVATE);
        }
    };

    private RongIMClient.ResultCallback<List<Conversation>> resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            // Set by the first "E" conversation that has unread messages. After that, no further
            // "E" conversation is checked.
            boolean isFinishCheckExpert = false;
            List<Conversation> expertCon = new ArrayList<>();
            if (conversations != null && conversations.size() > 0) {
                for (int i = 0; i < conversations.size(); i++) {
                    String targetId = conversations.get(i).getTargetId();
                    if (!isFinishCheckExpert) {
                        // Example [E1 unread 0, U2, E3 unread 2, E4 unread 5]: E1 is passed over,
                        // E3 turns the expert marker on and ends the checks, E4 is never
                        // inspected, and only U2 goes into the list.
                        if (targetId.startsWith("E")) {
                            int unread = conversations.get(i).getUnreadMessageCount();
                            if (unread > 0) {
                                updateExpertUI(true);
                                isFinishCheckExpert = true;
                            }
                        }
                    }
                    // Only conversations whose target id does not start with "E" go into the
                    // displayed list.
                    if (!targetId.startsWith("E")) {
                        expertCon.add(conversations.get(i));
                    }
                }
                L.d(TAG, "" + isFinishCheckExpert);
                // No "E" conversation with unread messages was found, so the expert marker is
                // cleared.
                if (!isFinishCheckExpert) {
                    updateExpertUI(false);
                }
                // The click listener is attached again after each successful query. A tap opens a
                // chat with that conversation's target id, title and portrait.
                adapter.setMessageList(expertCon);
                adapter.setOnItemClickListener(new OnItemClickListener<Conversation>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Conversation o, int position) {
                        // 会话列表
                        RongCloudEvent.startServiceChat(mContext, o.getTargetId(), o.getConversationTitle(), o.getPortraitUrl(), null);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Conversation o, int position) {
                        return false;
                    }
                });
            } else {
                // A null or empty result clears the expert marker but leaves the adapter's current
                // list in place.
                updateExpertUI(false);
            }
            refreshLayout.stopRefresh();
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            // On error, the list and markers stay as they were; only the spinner stops.
            refreshLayout.stopRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_message), true, null);
        lvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);

        layoutMessageSystem.setOnClickListener(this);
        layoutMessageList.setOnClickListener(this);

        // Incoming IM messages reach onReceived, which queries the conversations again so the
        // marker and list stay current.
        RongIM.setOnReceiveMessageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the first refresh, because the conversation callback calls
        // setMessageList on it.
        adapter = new MessageAdapter(lvMessage, new ArrayList<>(), R.layout.item_message);
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_message_system:
                Bundle bundle = new Bundle();
                // Cast to Serializable so the list can go into the bundle. It is still null if no
                // 1138 response has arrived.
                bundle.putSerializable("message", (Serializable) systemMsgs);
                startActivity(MessageSystemActivity.class, bundle);
                break;
            case R.id.layout_message_list:
                startActivity(MessageExpertActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1138:
                // The body is a JSON object: "list" holds the message array and "msg" the unread
                // flag. optBoolean gives false for a missing key, which hides the dot.
                JSONObject js = new JSONObject(data);
                systemMsgs = getGson().fromJson(js.optString("list"), new TypeToken<List<SystemMsg>>() {
                }.getType());
                updateSystemUI(js.optBoolean("msg"));
                break;
        }
        // Runs for every response id, so any successful server response ends the spinner.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Switches the system row between theme-coloured "unread" text with a visible dot and
     * hint-coloured "none unread" text with the dot removed.
     */
    private void updateSystemUI(boolean hasUnread) {
        if (hasUnread) {
            tvMsgSystemContent.setText("有未读消息");
            tvMsgSystemContent.setTextColor(getResources().getColor(R.color.theme_color));
            tvMsgSystemPoint.setVisibility(View.VISIBLE);
        } else {
            tvMsgSystemContent.setText("暂无未读消息");
            tvMsgSystemContent.setTextColor(getResources().getColor(R.color.hint_text));
            tvMsgSystemPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Same two states as updateSystemUI, applied to the expert row.
     */
    private void updateExpertUI(boolean hasNewMsg) {
        if (hasNewMsg) {
            tvMsgListContent.setText("有未读消息");
            tvMsgListContent.setTextColor(getResources().getColor(R.color.theme_color));
            tvMsgListPoint.setVisibility(View.VISIBLE);
        } else {
            tvMsgListContent.setText("暂无未读消息");
            tvMsgListContent.setTextColor(getResources().getColor(R.color.hint_text));
            tvMsgListPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen reloads both sources, for example after system messages
        // were read there.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public boolean onReceived(Message message, int i) {
        // Only the conversations are queried again; the system-message summary is not reloaded
        // here.
        RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        return false;
    }
}
