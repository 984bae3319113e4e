package com.zensadex.haha.fragment;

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
 * 会话列表
 */

public class MessageListFragment extends BaseFragment implements RongIMClient.OnReceiveMessageListener {

    public static final String TAG = MessageListFragment.class.getSimpleName();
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

    private MessageAdapter adapter;
    private List<SystemMsg> systemMsgs;

    /**
     * Pull-to-refresh reloads two sources: the system messages from page 1 through QRequest, and
     * the private RongIM conversations. Both callbacks call stopRefresh, so whichever answers
     * first ends the spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.getMessage(page + "", callback);
            RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        }
    };
    /**
     * Target ids starting with "E" only drive the unread indicator of the message-list row; all
     * other conversations go into the adapter. The first "E" conversation with unread > 0 sets the
     * flag and later ones are not checked. Example: [E1 with 0 unread, U2, E3 with 2 unread] turns
     * the indicator on and the adapter shows [U2].
     */
    private RongIMClient.ResultCallback<List<Conversation>> resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            boolean isFinishCheckExpert = false;
            List<Conversation> expertCon = new ArrayList<>();
            if (conversations != null && conversations.size() > 0) {
                for (int i = 0; i < conversations.size(); i++) {
                    String targetId = conversations.get(i).getTargetId();
                    //检查有没有新消息
                    if (!isFinishCheckExpert && targetId.startsWith("E")) {
                        int unread = conversations.get(i).getUnreadMessageCount();
                        if (unread > 0) {
                            updateExpertUI(true);//有未读消息
                            isFinishCheckExpert = true;
                        }
                    }

                    //过滤专家聊天
                    if (!targetId.startsWith("E")) expertCon.add(conversations.get(i));


                }
                //如果没有新消息
                L.d(TAG, isFinishCheckExpert + "");
                if (!isFinishCheckExpert) updateExpertUI(false);

                // adapter is only assigned in lazyLoad, so this callback relies on lazyLoad having
                // run. The click listener is set again on every successful load.
                adapter.setMessageList(expertCon);
                adapter.setOnItemClickListener(new OnItemClickListener<Conversation>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Conversation o, int position) {
                        RongCloudEvent.startServiceChat(getActivity(), o.getTargetId(),
                                o.getConversationTitle(), o.getPortraitUrl(), null);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Conversation o, int position) {
                        return false;
                    }
                });

            } else {
                //没有会话列表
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
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        lvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        // Registers this fragment as RongIM's receive listener. Every incoming message then
        // triggers a full conversation reload through onReceived.
        RongIM.setOnReceiveMessageListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // The adapter is built when lazy loading fires, not in initView. startRefresh then runs
        // refreshListener for the first load.
        adapter = new MessageAdapter(lvMessage, new ArrayList<Conversation>(), R.layout.item_message);
        refreshLayout.startRefresh(refreshListener);

    }


    @OnClick({R.id.layout_message_system, R.id.layout_message_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_message_system:
                Bundle bundle = new Bundle();
                // systemMsgs stays null until response 1138 has been parsed, so an early tap puts
                // null into the bundle.
                bundle.putSerializable("message", (Serializable) systemMsgs);
                startActivity(MessageSystemActivity.class, bundle);
                break;
            case R.id.layout_message_list:
                // 会话列表
                startActivity(MessageExpertActivity.class);

                break;
        }
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only request id 1138 is parsed: "list" holds the messages and boolean "msg" holds the
        // unread flag, which optBoolean reads as false when it is absent. Any other id only stops
        // the refresh.
        switch (id) {
            case 1138:
                JSONObject js = new JSONObject(data);
                systemMsgs = getGson().fromJson(js.optString("list"), new TypeToken<List<SystemMsg>>() {
                }.getType());
                boolean hasUnread = js.optBoolean("msg");
                updateSystemUI(hasUnread);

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

    @Override
    public boolean onReceived(Message message, int i) {
        // Each received message reloads the whole private conversation list rather than applying
        // that single message.
        RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        return false;
    }

    /**
     * 更新ui
     */
    private void updateSystemUI(boolean hasUnread) {
        if (hasUnread) {
            // 有未读消息
            tvMsgSystemContent.setText("有未读消息");
            tvMsgSystemContent.setTextColor(getResources().getColor(R.color.theme_color));
            tvMsgSystemPoint.setVisibility(View.VISIBLE);
        } else {
            // 无未读消息
            tvMsgSystemContent.setText("暂无未读消息");
            tvMsgSystemContent.setTextColor(getResources().getColor(R.color.hint_text));
            tvMsgSystemPoint.setVisibility(View.GONE);
        }
    }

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
