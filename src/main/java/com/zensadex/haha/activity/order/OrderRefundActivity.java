/*
 * Shows the user's refund orders as a paged list with pull-to-refresh and load-more, and opens a
 * customer-service chat for an order. Requests go out through QRequest with the shared callback,
 * and the replies come back to onSuccess, onFailure or onNetError tagged with an id. Id 1161
 * replaces the whole list and rebuilds the adapter. Id 1162 appends a page to the existing
 * adapter. Ids 1165 and 1223 carry chat contact data. The inherited page counter is shared by
 * refresh and load-more, and a failed load-more rolls it back.
 */
package com.zensadex.haha.activity.order;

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
import com.zensadex.haha.adapter.OrderRefundAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.RefundList;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

public class OrderRefundActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, OrderRefundAdapter.OnOrderRefundListener {

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Rebuilt from scratch on each 1161 response; the 1162 branch appends to whichever adapter was
     * built last.
     */
    private OrderRefundAdapter adapter;
    /**
     * Holds the latest first-page list, including the blank entry appended after real data.
     */
    private List<RefundList> orders;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to 1 means the next load-more asks for page 2.
            page = 1;
            QRequest.getRefund("" + page, callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_refund_order), true, null);

        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load goes through the same listener as a pull gesture, so it also starts from
        // page 1.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1161:

                L.e("....................", data + "0");

                orders = getGson().fromJson(data, new TypeToken<List<RefundList>>() {
                }.getType());

                // When the parsed list fails isListNotNull, no new adapter is built and the
                // previous one stays on screen.
                if (isListNotNull(orders)) {


                    if (isListHasData(orders)) {
                        tvNoData.setVisibility(View.GONE);
                        // A blank RefundList is appended after the real entries; loadMoreList
                        // below is also given one, so each page ends with a blank item.
                        orders.add(new RefundList());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }

                    // The item-click and refund listeners are attached to the new adapter on every
                    // rebuild, because the previous adapter and its listeners are discarded.
                    adapter = new OrderRefundAdapter(recyclerView, orders, R.layout.item_order_refund);
                    adapter.setOnOrderRefundListener(this);

                    adapter.setOnItemClickListener(new OnItemClickListener<RefundList>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, RefundList o, int position) {
                            Bundle bundle = new Bundle();

                            bundle.putString("type", "order_mine");
                            // The order's osgid is sent under the key "omid". Request code 8870
                            // makes onActivityResult refresh the list when the detail screen
                            // returns RESULT_OK.
                            bundle.putString("omid", o.getOsgid());
                            startActivityForResult(OrderRefundDetailActivity.class, bundle, 8870);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, RefundList o, int position) {
                            return false;
                        }
                    });
                }
                break;
            case 1162:
                List<RefundList> moreOrders = getGson().fromJson(data, new TypeToken<List<RefundList>>() {
                }.getType());

                if (isListNotNull(moreOrders)) {
                    // Appends the parsed page to the current list.
                    adapter.loadMoreList(moreOrders, new RefundList());
                }
                break;
            case 1165:
                User user = getGson().fromJson(data, User.class);

                // Opens a chat with the other user's id, nickname and image, as fetched by
                // userInfoOther.
                RongCloudEvent.startServiceChat(mContext, user.getMid(), user.getMnickname(), user.getMimg(), null);

                break;
            case 1223:
                GoodService service = getGson().fromJson(data, GoodService.class);
                // Opens a chat with the platform service account returned for the current user.
                RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
        }
        // Runs after every handled id, including the chat replies, so the refresh spinner never
        // stays on.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only a failed load-more rolls the page back, so the next scroll retries it. For example,
        // page 2 fails, page goes back to 1, and the next onLoadMore asks for 2 again.
        if (id == 1162) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1162) --page;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request is sent; onFailure and onNetError undo this
        // for id 1162.
        ++page;
        QRequest.getRefundMore("" + page, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, or any code other than 8870, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8870:
                    refreshLayout.startRefresh(refreshListener);
                    break;
            }
        }
    }

    @Override
    public void onSeeDetail(RefundList order, int position) {

    }

    @Override
    public void onContactService(RefundList order, int position) {
        // Without a login, no request is sent; the user is sent to InputPhoneActivity with request
        // code 8885.
        if (MainApplication.app.isLogin()) {
            // Shop id 0 means the platform's own customer service
            if (order.getShop().getSid() == 0) {
                // The platform service lookup is keyed by the logged-in user's mid, not by the
                // shop.
                QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                showLoading("获取客服...");
            } else {
                // For a real shop, the shop owner's mid is used to fetch that user's profile,
                // which comes back as id 1165.
                String mid = order.getShop().getMid();

                QRequest.userInfoOther(mid, callback);
                showLoading("获取买家...");
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }
}
