package com.zensadex.haha.fragment.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.person.MessageExpertActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.adapter.MessageAdapter;
import com.zensadex.haha.app.MainApplication;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageOneFragment extends BaseFragment implements RongIMClient.OnReceiveMessageListener {
    public static final String TAG = MessageOneFragment.class.getSimpleName();
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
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

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.lv_message)
    MyRecyclerView lvMessage;

    private MessageAdapter adapter;
    private List<SystemMsg> systemMsgs;
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.getMessage(page + "", callback);    //系统消息列表
            if (MainApplication.app.isLogin()) {     //融云发来的消息列表
                RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
            }
        }
    };
    private RongIMClient.ResultCallback<List<Conversation>> resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
        @Override
        public void onSuccess(List<Conversation> conversations) {    //联系人列表
            if (conversations != null) {
                Log.w(TAG, conversations.size() + "");
            }
            boolean isFinishCheckExpert = false;
            List<Conversation> expertCon = new ArrayList<>();
            if (conversations != null && conversations.size() > 0) {
                for (int i = 0; i < conversations.size(); i++) {
                    String targetId = conversations.get(i).getTargetId();
                    if (!isFinishCheckExpert && targetId.startsWith("E")) {
                        int unread = conversations.get(i).getUnreadMessageCount();  //某个会话的未读
                        if (unread > 0) {
                            updateExpertUI(true);
                            isFinishCheckExpert = true;
                        }
                    }
                    expertCon.add(conversations.get(i));
                }

                tvNoData.setVisibility(View.GONE);
                Log.w(TAG + "expertCon", expertCon.size() + "");
                L.d(TAG, isFinishCheckExpert + "");
                if (!isFinishCheckExpert) {
                    updateExpertUI(false);
                }
                adapter.setMessageList(expertCon);
                adapter.setOnItemClickListener(new OnItemClickListener<Conversation>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Conversation o, int position) {
                        RongCloudEvent.startServiceChat(getActivity(),o.getTargetId(),o.getConversationTitle(),o.getPortraitUrl(),null );
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Conversation o, int position) {
                        return false;
                    }
                });
            } else {
                updateExpertUI(false);
            }
            refreshLayout.stopRefresh();
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            refreshLayout.stopRefresh();
        }
    };
    private static final int MAIN_RONGIM_RECEIVE = 2221;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MAIN_RONGIM_RECEIVE:
                    lazyLoad();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        lazyLoad();
        lvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(refreshListener);
        RongIM.setOnReceiveMessageListener(this);//接受融云会话列表
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    public void lazyLoad() {
        adapter = new MessageAdapter(lvMessage, new ArrayList<Conversation>(), R.layout.item_message);
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        lazyLoad();
    }

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int left) {
        Log.w(TAG, "message");
        Log.w(TAG, message.getObjectName());

        handler.sendEmptyMessage(MAIN_RONGIM_RECEIVE);
        MainActivity parentActivity = (MainActivity) getActivity();
        parentActivity.showMessageBadge(true);
        RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        return false;
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1138:    // system message request
                JSONObject js = new JSONObject(data);
                systemMsgs = getGson().fromJson(js.optString("list"), new TypeToken<List<SystemMsg>>() {
                }.getType());
                updateSystemUI(js.optBoolean("msg"));
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        if (code.equals("204")) {
            Log.w(TAG, "204");
            lvMessage.removeAllViews();
            adapter.clear();
        }
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
    }

    @OnClick({R.id.layout_message_system, R.id.layout_message_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_message_system:
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", (Serializable) systemMsgs);
                startActivity(MessageSystemActivity.class, bundle);
                break;
            case R.id.layout_message_list:
                startActivity(MessageExpertActivity.class);
                break;
        }
    }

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
