/*
 * Shows a shop's orders with status "2" in a pull-to-refresh list that loads more pages as it
 * scrolls, and lets the seller open an order's detail screen or start a chat. A refresh sets page
 * to 1 and requests the first page. It is triggered by the swipe gesture, initData, becoming
 * visible, result 1149, or a RESULT_OK return from the detail screen. onLoadMore increments page
 * and requests the next page. Every response comes back through the shared callback into
 * onSuccess, which switches on the result code: 1155 rebuilds the adapter, while 1156 appends to
 * the existing one and so needs an earlier 1155 result.
 */
package com.zensadex.haha.fragment.storeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.activity.store.StoreOrderDetailActivity;
import com.zensadex.haha.adapter.ShopOrderAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 描述：商家待收货
 */
public class StoreOrderReceiveFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, ShopOrderAdapter.OnOrderPayListener {

    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Replaced on each 1155 response. A non-empty list gets one blank Order appended before a new
     * adapter is built over it.
     */
    private List<Order> orders;
    private List<Order> moreOrders;
    private ShopOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Passes the same refreshListener the swipe gesture uses, so the first load follows the
        // same request path as a user pull.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        // Becoming visible always restarts at page 1, so pages loaded earlier are dropped once the
        // 1155 response rebuilds the adapter.
        page = 1;
        QRequest.shopOrder("2", page + "", callback);
        getStoreOrderActivity().refreshBadge();
    }

    /**
     * Shared by every refresh trigger: it updates the host's badge, then requests page 1. The cast
     * requires the host activity to be a StoreOrderActivity.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((StoreOrderActivity) getActivity()).refreshBadge();
            page = 1;
            QRequest.shopOrder("2", page + "", callback);
        }
    };

    @Override
    public void onSuccess(String result, int what) throws JSONException {
        switch (what) {
            case 1149:
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1155:
                L.e("+++++++++++", result + "****");
                orders = getGson().fromJson(result, new TypeToken<List<Order>>() {
                }.getType());
                // A null list leaves the previous adapter untouched. An empty list shows the
                // no-data text and still builds an adapter over zero orders. A non-empty list of
                // 10 orders becomes 11 entries with the blank Order.
                if (isListNotNull(orders)) {
                    if (isListHasData(orders)){
                        tvNoData.setVisibility(View.GONE);
                        orders.add(new Order());
                    }else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter is made for each first-page result, so both listeners must
                    // be reattached here every time.
                    adapter = new ShopOrderAdapter(recyclerView, orders, R.layout.item_store_order);
                    adapter.setOnOrderPayListener(this);
                    adapter.setOnItemClickListener(new OnItemClickListener<Order>() {
                        @Override
                        public void onItemClick(ViewGroup viewGroup, View view, Order o, int i) {
                            Bundle bundle = new Bundle();
                            bundle.putString("osid", o.getOsid());
                            // Request code 8865 is matched in onActivityResult, which reloads the
                            // list when the detail screen returns RESULT_OK.
                            startActivityForResult(StoreOrderDetailActivity.class, bundle, 8865);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup viewGroup, View view, Order o, int i) {
                            return false;
                        }
                    });
                }
                break;
            case 1156:
                moreOrders = getGson().fromJson(result, new TypeToken<List<Order>>() {
                }.getType());
                if (isListNotNull(moreOrders)) {
                    // The blank Order is passed along with the appended page. This depends on
                    // adapter already existing from a 1155 result.
                    adapter.loadMoreList(moreOrders, new Order());
                }
                break;
            case 1223:
                GoodService service = getGson().fromJson(result, GoodService.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), service.getRcid(), service.getUname(), service.getImg(), null);
                break;
            case 1165:
                User user = getGson().fromJson(result, User.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), user.getMid(), user.getMnickname(), user.getMimg(), null);
                break;
        }
        // Runs after every result code, including the chat cases, so the refresh indicator never
        // stays spinning after a success.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String err, String errCode, int what) throws JSONException {
        // Undoes the increment from onLoadMore. If page 3 fails, page goes back to 2, so the next
        // scroll asks for page 3 again. First-page failures need no rollback because they always
        // request page 1.
        if (what == 1156) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int what) {
        if (what == 1156) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent. The failure and network-error handlers roll it
        // back for code 1156.
        page++;
        QRequest.shopOrderMore("2", page + "", callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8865:
                // Only RESULT_OK reloads; a cancelled detail screen leaves the current list as it
                // is.
                if (resultCode == Activity.RESULT_OK){
                    refreshLayout.startRefresh(refreshListener);
                }
                break;
        }
    }

    /**
     * The adapter's close and delete callbacks are accepted but do nothing in this list.
     */
    @Override
    public void onOrderColse(Order order) {

    }

    @Override
    public void onOrderDelete(Order order) {

    }

    @Override
    public void onStartPage(Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("osid", order.getOsid());
        startActivityForResult(StoreOrderDetailActivity.class, bundle, 8865);
    }

    @Override
    public void onContactBuyers(Order order) {
        if (MainApplication.app.isLogin()) {
            // A shop id of 0 requests a service contact using the logged-in user's mid. Any other
            // id requests the buyer's info by the order's mid. The chat itself opens in onSuccess,
            // where the 1223 and 1165 cases parse a GoodService or a User.
            if (order.getShop().getSid() == 0) {
                QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                getBaseActivity().showLoading("获取客服...");
            } else {
                String mid = order.getMid();
                QRequest.userInfoOther(mid, callback);
                getBaseActivity().showLoading("获取买家...");
            }
        } else {
            // Without a login, opens the phone-input screen with code 8885. onActivityResult does
            // not match that code, so the list is not reloaded afterwards.
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }
}
