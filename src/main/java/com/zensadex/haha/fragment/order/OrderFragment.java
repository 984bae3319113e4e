/*
 * Shows a paged list of orders filtered by a status string picked in an OrderTabView, and sends
 * row taps to detail or refund screens. A refresh, started by a pull, a tab click or a 1149 reply,
 * sets page back to 1 and calls QRequest.saveOrder with the current orderStatus. Load-more makes
 * the same call with a higher page. Replies arrive in onSuccess, onFailure, onNetError and
 * onPageInfo, keyed by numeric id: 1144 carries a page of orders, and its page info decides when
 * the footer shows the end state. The inherited page field is read when the reply arrives, so it
 * must still hold the requested number then.
 */
package com.zensadex.haha.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderDetailActivity;
import com.zensadex.haha.activity.order.OrderDetailTypeActivity;
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.three.OrderListActivity;
import com.zensadex.haha.activity.three.view.OrderTabView;
import com.zensadex.haha.adapter.OrderAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener,
        QCallback.OnPaginationListener,
        OnItemClickListener<Order>,
        OrderTabView.OnOrderTabClickListener {

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.order_tab_view)
    OrderTabView orderTabView;
    private static final int ALIPAY_FAILED = -1;
    private static final int ALIPAY_SUCCESS = 0;
    private static final int ALIPAY_RESULT = 3213;
    private OrderAdapter adapter;
    private IWXAPI api;
    private PayWayDialog payWayDialog;
    /**
     * Status filter sent with every list request; starts empty and is replaced only by onTabClick.
     */
    private String orderStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Opens OrderListActivity with the status under the extra key "order_type"; no fragment
     * instance is involved.
     */
    public static void startIntent(Activity activity, String orderStatus) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_type", orderStatus);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(getContext()));
        initTabLayout();
        initAdapter();

    }

    @Override
    protected void initData() {

    }


    private void initAdapter() {
        adapter = new OrderAdapter(getContext(), new ArrayList<>());
        // 加载完成的提示View,可以直接设置View,也可以通过layoutId填充一个view
        adapter.setLoadEndView(R.layout.abs_footer_end);
        // 加载中的提示VIew,可以直接设置View,也可以通过layoutId填充一个view
        adapter.setLoadingView(R.layout.abs_footer_loading);
        // 显示加载失败View,点击重新加载后相当于上拉加载
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        // 加载更多的监听器
        adapter.setOnLoadMoreListener(this);
        // Item taps come back to onItemClick, and load-more or retry taps come back to onLoadMore
        // on this fragment.
        adapter.setOnItemClickListener(this);
        lvList.setAdapter(adapter);
    }

    private void initTabLayout() {
        orderTabView.setOnOrderTabClickListener(this);
        // The tab index is the numeric status plus one, and the empty status is tab 0: "" gives 0
        // and "2" gives 3. A non-numeric status makes Integer.parseInt throw.
        orderTabView.setOrderStatus(orderStatus.equals("") ? 0 : Integer.parseInt(orderStatus) + 1 , orderStatus);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // When page is 1 the list is replaced and the no-data text is shown or hidden; on any
            // other page the rows are appended. A null parse changes nothing.
            case 1144:
                List<Order> orders = getGson().fromJson(data, new TypeToken<List<Order>>() {
                }.getType());
                if (orders != null) {
                    if (page == 1) {
                        adapter.setNewData(orders);//给RecycleView设置数据集
                        tvNoData.setVisibility(isListHasData(orders) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(orders);//加载更多数据
                    }
                }
                break;
            // The Status body is parsed only to check that it is non-null before the count-refresh
            // event is posted.
            case 1150:
                Status status = getGson().fromJson(data, Status.class);
                if (status != null) {
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                }
                break;
            // Re-requests the status counts, restarts the list refresh with this fragment as
            // listener, and posts the same count-refresh event.
            case 1149:
                refreshBadge();
                refreshLayout.startRefresh(OrderFragment.this);
                AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                break;
            case 1164:
                T.showShort(getContext(), "已提醒卖家发货");
                break;
        }
        // Runs for every id, including ids with no case, so the refresh stops after any successful
        // reply.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
        // Only the list request switches the footer to its failed view. Page is left as it was, so
        // a retry from that view asks for the same page again.
        if (id == 1144) {
            loadFailed(adapter);
        }
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
        if (id == 1144) {
            loadFailed(adapter);
        }
    }

    /**
     * Ends paging once the requested page reaches the total: with totalPage 3, page 3 ends it,
     * while page 2 keeps load-more active.
     */
    @Override
    public void onPageInfo(String pageInfo, int id) {
        if (id == 1144) {
            Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
            if (pagenation.getTotalPage() <= page) {
                loadEnd(adapter);
            }

        }
    }

    protected void loadFailed(OrderAdapter adapter) {
        if (adapter != null) {
            adapter.loadFailed();
        }
    }

    protected void loadEnd(OrderAdapter adapter) {
        if (adapter != null) {
            adapter.loadEnd();
        }
    }

    @Override
    public void onRefresh() {
        refreshBadge();
        // Page is reset before the request is built, so the 1144 reply replaces the rows rather
        // than appending.
        page = 1;
        QRequest.saveOrder(this.orderStatus, page + "", callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // A retry from the failed footer passes isReload true and re-sends the current page; only
        // a fresh load-more advances it, so page 2 becomes 3.
        if (!isReload) {
            page++;
        }
        QRequest.saveOrder(this.orderStatus, page + "", callback);
    }

    @Override
    public void onItemClick(ViewHolder holder, Order order, int position) {
        // Orders with isrefund "0" open a detail screen chosen by osstatus, and orders with "1"
        // open the refund detail by omid. Any other value does nothing.
        if (order.getIsrefund().equals("0")){//正常订单详情
            Bundle data = new Bundle();
            // Statuses 1, 2, 3, 7 and 8 go to OrderDetailTypeActivity and the rest to
            // OrderDetailActivity. Both receive the same osid and type extras and request code
            // 8865.
            if (order.getOsstatus().equals("1")|order.getOsstatus().equals("2")|order.getOsstatus().equals("3")|order.getOsstatus().equals("7")|order.getOsstatus().equals("8")){
                data.putString("osid", order.getOsid());
                data.putString("type", "1");
                startActivityForResult(OrderDetailTypeActivity.class, data, 8865);
            }else {
                data.putString("osid", order.getOsid());
                data.putString("type", "1");
                startActivityForResult(OrderDetailActivity.class, data, 8865);
            }
        }else if (order.getIsrefund().equals("1")){//退款订单详情
            Bundle bundle = new Bundle();
            bundle.putString("omid", order.getOmid());
            startActivity(OrderRefundDetailActivity.class, bundle);
        }
    }

    /**
     * Public; sends the order-status request on the shared callback, and its reply is handled in
     * onSuccess.
     */
    public void refreshBadge() {
        QRequest.orderStatus(callback);
    }

    @Override
    public void onTabClick(String orderStatus) {
        // The new status must be stored before startRefresh, because onRefresh reads
        // this.orderStatus when it builds the request.
        this.orderStatus = orderStatus;
        refreshLayout.startRefresh(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(AppEvent message) {
        switch (message.getMessage()) {
            default:
                break;
        }
    }
}
