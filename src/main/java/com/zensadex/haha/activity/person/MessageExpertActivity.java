/*
 * Lists only the private IM conversations whose target id starts with "E" and opens a chat when
 * one is tapped. The list comes from the IM client's private-conversation query. That query is
 * sent in initData, again in onRestart and on every received message. The server request callbacks
 * are empty, and this screen sends no server request.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.MessageAdapter;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.inter.OnItemClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 类说明：专家信息列表
 */

public class MessageExpertActivity extends BaseActivity implements RongIMClient.OnReceiveMessageListener {

    @BindView(R.id.lv_message)
    RecyclerView lvMessage;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    
    /**
     * Created in initData before the first query, whose callback writes the filtered list into it.
     */
    private MessageAdapter adapter;

    private RongIMClient.ResultCallback<List<Conversation>> resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {
            List<Conversation> expertCon = new ArrayList<>();
            // The empty state is decided on the unfiltered count. For example, three conversations
            // with none starting with "E" hide the no-data text and show an empty list.
            if (conversations != null && conversations.size() > 0) {
                for (int i = 0; i < conversations.size(); i++) {
                    if (conversations.get(i).getTargetId().startsWith("E")) {
                        expertCon.add(conversations.get(i));
                    }
                }

                adapter.setMessageList(expertCon);
                // The click listener is attached again after each successful query. A tap opens a
                // chat with that conversation's target id, title and portrait.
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

                tvNoData.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无专家看货消息~");
            }
        }

        // Errors leave the current list and the empty-state text unchanged.
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_expert);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.msg_expert), true, null);
        lvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Registers this screen for incoming IM messages; onReceived then queries the list again.
        RongIM.setOnReceiveMessageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before the query below, because its callback calls setMessageList
        // on it.
        adapter = new MessageAdapter(lvMessage, new ArrayList<>(), R.layout.item_message);
        RongIM.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, so conversations opened or received elsewhere are reflected in the
        // list.
        RongIM.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public boolean onReceived(Message message, int i) {
        RongIM.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        return false;
    }
}
