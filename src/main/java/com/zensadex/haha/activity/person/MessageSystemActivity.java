/*
 * Lists system messages with pull-to-refresh and load-more, taking an initial list from the
 * launching intent when one is passed and otherwise fetching the first page. Server replies arrive
 * in onSuccess, onFailure and onNetError keyed by request id: 1138 replaces the list, 1139 appends
 * a further page, 1146 opens a store operation screen and 1166 marks a row read. The inherited
 * page counter is reset by refreshListener, raised by onLoadMore and lowered again when a 1139
 * request fails. Tapping a row opens a screen chosen by its itype and then reports the message as
 * read.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderDetailActivity;
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.other.RedpacketActivity;
import com.zensadex.haha.activity.store.StoreOperationActivity;
import com.zensadex.haha.adapter.SystemMsgAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.Redpacket;
import com.zensadex.haha.bean.SystemMsg;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSystemActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<SystemMsg> {
    @BindView(R.id.lv_message)
    MyRecyclerView lvMessage;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private List<SystemMsg> systemMsgs;
    private SystemMsgAdapter adapter;
    private int mPosition;// 记录点击的条目,用于更新列表数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.msg_system), true, null);
        lvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // 获取传递过来的系统消息数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The passed list is used as is; when no bundle is present systemMsgs stays null,
            // which initData takes as the cue to fetch from the server.
            systemMsgs = (List<SystemMsg>) bundle.getSerializable("message");
        }

        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // 初始化adapter
        adapter = new SystemMsgAdapter(lvMessage, new ArrayList<SystemMsg>(), R.layout.item_message_system);
        adapter.setOnItemClickListener(this);

        // 没传递数据才去获取消息数据
        if (systemMsgs == null) {
            refreshLayout.startRefresh(refreshListener);
        } else {
            adapter.setMessageList(systemMsgs);
            if (isListHasData(systemMsgs)) {
                // Footer wording: ten or more items show "view more", fewer show "all loaded",
                // none shows the empty text; for example, a passed list of 7 messages shows "all
                // loaded".
                if (systemMsgs.size() >= 10) {
                    tvNoData.setText("查看更多");
                } else {
                    tvNoData.setText("已加载全部消息");
                }
            } else {
                tvNoData.setText("暂无系统消息~");
            }
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1138:
                JSONObject js = new JSONObject(data);
                // Replaces systemMsgs and the adapter contents with the JSON's "list" array, using
                // the same footer rule as initData.
                systemMsgs = getGson().fromJson(js.optString("list"), new TypeToken<List<SystemMsg>>() {
                }.getType());
                if (isListNotNull(systemMsgs)) {
                    adapter.setMessageList(systemMsgs);
                    if (isListHasData(systemMsgs)) {
                        if (systemMsgs.size() >= 10) {
                            tvNoData.setText("查看更多");
                        } else {
                            tvNoData.setText("已加载全部消息");
                        }
                    } else {
                        tvNoData.setText("暂无系统消息~");
                    }
                }
                break;
            case 1139:
                JSONObject jsMore = new JSONObject(data);
                // A further page goes into the adapter only, and systemMsgs is not extended; any
                // non-empty batch keeps "view more", while an empty one switches the footer to
                // "all loaded".
                List<SystemMsg> moreMsgs = getGson().fromJson(jsMore.optString("list"), new TypeToken<List<SystemMsg>>() {
                }.getType());
                if (isListNotNull(moreMsgs)) {
                    if (isListHasData(moreMsgs)) {
                        tvNoData.setText("查看更多");
                    } else {
                        tvNoData.setText("已加载全部消息");
                    }
                    adapter.addAll(moreMsgs);
                }
                break;

            case 1146:
                // Opens the store operation screen with type "0", the order's osid under "osids"
                // and its goods list.
                Order order = getGson().fromJson(data, Order.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("osids", order.getOsid());
                bundle.putSerializable("goods", (Serializable) order.getGoods());
                startActivity(StoreOperationActivity.class, bundle);
                break;

            case 1166:
                // Only the literal reply "success" updates anything: istatus becomes 1 on the row
                // at mPosition and only that row is redrawn.
                if (data.equals("success")) {
                    systemMsgs.get(mPosition).setIstatus(1);
                    adapter.notifyItemChanged(mPosition);
                }
                break;
        }
        // Runs for every id that reaches here, including unhandled ones, so the refresh indicator
        // stops after any reply that parsed without an exception.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes the page++ from onLoadMore so the next load asks for the same page again; for
        // example, page goes from 2 to 3, the request fails, page returns to 2, and the next load
        // requests 3 again.
        if (id == 1139) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1139) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so after a successful reply it names the page just
        // loaded.
        page++;
        QRequest.getMessageMore(""+page, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, SystemMsg systemMsg, int position) {
        // Stored first because the 1166 handling in onSuccess updates whatever row mPosition holds
        // when that reply arrives.
        mPosition = position;
        String type = systemMsg.getItype();
        Bundle bundle = new Bundle();
        // itype picks the target: "1" requests the store order detail and shows a loading
        // indicator, "2" and "3" open order detail, "4" and "6" open refund detail, "5" shows the
        // message text, "12" builds a Redpacket from remark and gid, and "88" opens remark through
        // Utils.tokenUrl in a web view; other values open nothing, but the read report after the
        // switch is still sent.
        switch (type) {
            case "1":
                QRequest.getStoreOrderDetail(systemMsg.getRemark(), callback);
                showLoading("");
                break;
            case "2":
                bundle.putString("osid", systemMsg.getRemark());
                startActivity(OrderDetailActivity.class, bundle);
                break;
            case "3":
                bundle.putString("osid", systemMsg.getRemark());
                startActivity(OrderDetailActivity.class, bundle);
                break;
            case "4":
            case "6":
                bundle.putString("type", "order_mine");
                bundle.putString("omid", systemMsg.getRemark());
                startActivity(OrderRefundDetailActivity.class, bundle);
                break;
            case "5":
                bundle.putString("title", systemMsg.getItitle());
                bundle.putString("content", systemMsg.getIcontent());
                bundle.putString("time", systemMsg.getCreatetime());
                startActivity(MessageDetailActivity.class, bundle);
                break;
            case "12":// 红包提醒
                Redpacket redpacket = new Redpacket();
                redpacket.setElprice(systemMsg.getRemark());
                redpacket.setElid(systemMsg.getGid());
                bundle.putSerializable("redpacket", redpacket);
                startActivity(RedpacketActivity.class, bundle);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case "88":// WebView跳转
                String url = Utils.tokenUrl(systemMsg.getRemark());
                bundle.putString("url", url);
                bundle.putString("title", "");
                startActivity(HtmlWebActivity.class, bundle);
                break;
        }
        // 发送消息已读
        QRequest.messageRead(systemMsg.getIid() + "", callback);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, SystemMsg item, int position) {
        return false;
    }

    /**
     * Built during field initialisation, so it already exists when initView registers it; each
     * refresh sets page back to 1 and requests that first page.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.getMessage(page+"", callback);

        }
    };

}
