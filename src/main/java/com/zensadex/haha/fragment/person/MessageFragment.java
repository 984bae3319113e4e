package com.zensadex.haha.fragment.person;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.MessageExpertActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.adapter.MessageAdapter;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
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
 * 消息
 */

public class MessageFragment extends BaseFragment implements RongIMClient.OnReceiveMessageListener {
    public static final String TAG = MessageFragment.class.getSimpleName();
    @BindView(R.id.tv_msg_system_point)
    TextView tvMsgSystemPoint;
    @BindView(R.id.tv_msg_system_content)
    TextView tvMsgSystemContent;
    @BindView(R.id.tv_msg_list_point)
    TextView tvMsgListPoint;
    @BindView(R.id.tv_msg_list_content)
    TextView tvMsgListContent;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_msg_system_time)
    TextView tvMsgSystemTime;
    @BindView(R.id.tv_msg_list_time)
    TextView tvMsgListTime;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_message)
    MyRecyclerView lvMessage;
    @BindView(R.id.layout_message_system)
    LinearLayout layoutMessageSystem;
    @BindView(R.id.layout_message_list)
    LinearLayout layoutMessageList;
    private MessageAdapter adapter;
    private List<SystemMsg> systemMsgs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        lvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        // Registers this fragment as RongIM's receive listener, so every incoming message reloads
        // the conversation list in onReceived.
        RongIM.setOnReceiveMessageListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // The adapter is created here, before the first refresh whose conversation callback fills
        // it.
        adapter = new MessageAdapter(lvMessage, new ArrayList<Conversation>(), R.layout.item_message);
        refreshLayout.startRefresh(refreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh sends two independent requests. Each calls stopRefresh, so the spinner
            // stops when the first of them completes.
            page = 1;
            QRequest.getMessage("" + page, callback);
            RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        }
    };

    @OnClick({R.id.layout_message_system, R.id.layout_message_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_message_system: //系统消息
                Bundle bundle = new Bundle();
                // systemMsgs stays null until a 1138 response has been parsed.
                bundle.putSerializable("message", (Serializable) systemMsgs);
                startActivity(MessageSystemActivity.class, bundle);
                break;
            case R.id.layout_message_list:   //消息列表
                startActivity(MessageExpertActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1138:  //消息
                JSONObject js = new JSONObject(data);
                // Messages come from the "list" field. The "msg" flag drives the unread dot, and
                // optBoolean gives false when the flag is absent.
                systemMsgs = getGson().fromJson(js.optString("list"), new TypeToken<List<SystemMsg>>() {}.getType());
                updateSystemUI(js.optBoolean("msg"));
                break;
        }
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

    private RongIMClient.ResultCallback<List<Conversation>> resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            // Conversations whose target id starts with "E" only feed the unread badge and are
            // left out of the adapter. All others are listed. The unread check stops after the
            // first "E" conversation with unread messages.
            boolean isFinishCheckExpert = false;
            List<Conversation> expertCon = new ArrayList<Conversation>();
            if (conversations != null && conversations.size() > 0) {
                for (int i = 0; i < conversations.size(); i++) {
                    String targetId = conversations.get(i).getTargetId();
                    if (!isFinishCheckExpert && targetId.startsWith("E")) { //检查是否有新消息
                        int unread = conversations.get(i).getUnreadMessageCount();
                        if (unread > 0) {
                            updateExpertUI(true);
                            isFinishCheckExpert = true;
                        }
                    }
                    if (!targetId.startsWith("E")) { //排除达人消息
                        expertCon.add(conversations.get(i));
                    }
                }

                // Reaching here without an unread "E" conversation clears the badge.
                L.d(TAG, "" + isFinishCheckExpert);
                if (!isFinishCheckExpert) {
                    updateExpertUI(false);
                }

                adapter.setMessageList(expertCon);
                // The click listener is reattached on every result. A tap opens a chat with that
                // conversation's target.
                adapter.setOnItemClickListener(new OnItemClickListener<Conversation>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Conversation o, int position) {
                        RongCloudEvent.startServiceChat(getActivity(), o.getTargetId(), o.getConversationTitle(), o.getPortraitUrl(), null);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, final Conversation o, int position) {
                        return false;
                    }
                });

            } else {
                // A null or empty result clears the badge but leaves the adapter's current list
                // untouched.
                updateExpertUI(false);
            }
            refreshLayout.stopRefresh();
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            refreshLayout.stopRefresh();
        }
    };

    @Override
    public boolean onReceived(Message message, int i) {
        RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        // Returning false here leaves other handling of the message unaffected.
        return false;
    }

    /**
     * Updates the system-message row from the "msg" flag of the 1138 response.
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
     * Updates the conversation row's badge, driven only by unread "E" conversations.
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
}
