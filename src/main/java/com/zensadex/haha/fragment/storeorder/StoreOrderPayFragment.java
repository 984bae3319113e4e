/*
 * Shows the shop's orders fetched with "0" as the first argument of shopOrder and shopOrderMore,
 * in the same refresh-and-auto-load layout as the all-orders tab. Page one is reloaded when the
 * fragment is shown, on pull-to-refresh, or after the detail screen returns RESULT_OK. onLoadMore
 * advances the inherited page counter and calls shopOrderMore, and a failed append with id 1156
 * moves the counter back. Responses are dispatched by id in onSuccess. Row taps open the order
 * detail, and the adapter's cancel and contact callbacks start confirmation dialogs or lookups
 * through the shared callback.
 */
package com.zensadex.haha.fragment.storeorder;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 代付中Fragment
 */
public class StoreOrderPayFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, ShopOrderAdapter.OnOrderPayListener {
    private static final String TAG = "OrderPayFragment";
    @BindView(R.id.recycler_view) AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout) MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data) TextView tvNoData;

    /**
     * A new instance is built on each non-null 1155 response, and the 1156 branch appends to the
     * current instance.
     */
    private ShopOrderAdapter adapter;
    /**
     * Holds the latest first-page list, plus one blank Order when it has rows. The adapter is
     * built directly on it.
     */
    private List<Order> orders;
    private List<Order> moreOrders;//更多订单
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * Resets page before fetching page one, so a later onLoadMore asks for page 2. It also
     * refreshes the host's badge.
     */
    @Override
    protected void userVisible() {
        super.userVisible();
        page = 1;
        // The same "0" is passed to shopOrderMore, so appended pages use the same first argument
        // as page one.
        QRequest.shopOrder("0",""+page, callback);
        getStoreOrderActivity().refreshBadge();
    }

    @Override
    protected void initData() {
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * Casts getActivity() to reach refreshBadge, so the host must be a StoreOrderActivity.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((StoreOrderActivity)getActivity()).refreshBadge();
            page=1;
            QRequest.shopOrder("0",""+page, callback);
        }
    };

    /**
     * Id 1149 restarts the refresh, 1155 replaces the list, 1156 appends, and 1165 and 1223 open a
     * chat with the parsed record. Any other id only stops the spinner.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id){
            case 1149:
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1155:
                L.e("+++++++++++",data+"****");
                orders=getGson().fromJson(data, new TypeToken<List<Order>>(){}.getType());
                // A null parse result leaves the previous list and adapter untouched.
                if (isListNotNull(orders)){
                    if (isListHasData(orders)){
                        tvNoData.setVisibility(View.GONE);
                        // The blank Order is added only after real rows. An empty list shows the
                        // no-data label and gets no blank entry.
                        orders.add(new Order());
                    }else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter=new ShopOrderAdapter(recyclerView,orders,R.layout.item_store_order);
                    adapter.setOnOrderPayListener(this);
                    adapter.setOnItemClickListener(new OnItemClickListener<Order>() {
                        // There is no refund check here, unlike the all-orders tab. Every tap
                        // opens the order detail by osid with code 8865.
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Order o, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("osid",o.getOsid());
                            startActivityForResult(StoreOrderDetailActivity.class,bundle,8865);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Order order, int position) {
                            return false;
                        }
                    });
                }
                break;
            case 1156:
                moreOrders=getGson().fromJson(data, new TypeToken<List<Order>>(){}.getType());
                if (isListNotNull(moreOrders)){
                    // A blank Order is passed with the new page, the same kind of entry that the
                    // 1155 branch appends.
                    adapter.loadMoreList(moreOrders,new Order());
                }
                break;
            case 1165:
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(),null);
                break;
            case 1223:
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), service.getRcid(), service.getUname(), service.getImg(),null);
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // onLoadMore raised page before requesting, so a failed 1156 lowers it again. For example,
        // a failed page 3 returns to 2, and the next scroll retries 3.
        if (id == 1156) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // Applies the same rollback on a network failure before the error is shown.
        if (id == 1156) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The counter is incremented first so that the request carries the next page number.
        page++;
        QRequest.shopOrderMore("0",""+page, callback);
    }

    /**
     * Only the dialog's positive button dismisses it, sends cancelOrder with the order's osid and
     * shows a loading message.
     */
    @Override
    public void onOrderColse(final Order order) {
        DialogUtils.showAlert(getBaseActivity(), "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.cancelOrder( order.getOsid(), callback);
                getBaseActivity().showLoading("正在取消...");
            }
        }).show();
    }

    @Override
    public void onOrderDelete(final Order order) {
    }

    /**
     * Opens the order detail with code 8865, whose RESULT_OK restarts the refresh.
     */
    @Override
    public void onStartPage(Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("osid",order.getOsid());
        startActivityForResult(StoreOrderDetailActivity.class,bundle,8865);
    }

    /**
     * 联系客服或买家
     */
    @Override
    public void onContactBuyers(Order order) {
        // A user who is not logged in goes to InputPhoneActivity with code 8885, which
        // onActivityResult ignores. A shop sid of 0 requests a service contact by the current
        // user's mid; otherwise the buyer is fetched by the order's mid.
        if (MainApplication.app.isLogin()){
            if (order.getShop().getSid() == 0) {
                QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                getBaseActivity().showLoading("获取客服...");
            }else {
                String mid = order.getMid();
                QRequest.userInfoOther(mid, callback);
                getBaseActivity().showLoading("获取买家...");
            }
        }else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 8865 with RESULT_OK restarts the refresh. Every other code falls to the
        // default case and is ignored.
        switch (requestCode){
            case 8865:
                if (resultCode == Activity.RESULT_OK)
                    refreshLayout.startRefresh(refreshListener);
                break;
            default:
                break;
        }
    }
}
