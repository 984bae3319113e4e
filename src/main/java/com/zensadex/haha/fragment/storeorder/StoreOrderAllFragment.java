/*
 * Shows the shop's full order list in a pull-to-refresh RecyclerView that loads more rows as it
 * scrolls, and turns row actions into network requests. Page one is fetched with
 * QRequest.shopOrder and an empty first argument when the fragment becomes visible, when
 * refreshListener fires, or when the detail screen returns RESULT_OK. onLoadMore advances the
 * inherited page counter and calls shopOrderMore for the next page. Every response comes back
 * through onSuccess, onFailure or onNetError, which branch on the numeric id. Adapter callbacks
 * for cancel, delete, confirm receipt and contact either show a confirmation dialog or start a
 * lookup, and each passes the shared callback.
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
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.activity.store.StoreOrderDetailActivity;
import com.zensadex.haha.adapter.OrderAdapter;
import com.zensadex.haha.adapter.ShopOrderAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.ShopOrder;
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
 * 订单Fragment
 */
public class StoreOrderAllFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, ShopOrderAdapter.OnOrderPayListener, OrderAdapter.OnOrderReceiveListener {
    private static final String TAG="OrderAllFragment";
    @BindView(R.id.recycler_view) AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout) MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    /**
     * A new instance replaces this one each time the 1155 branch parses a non-null list, and the
     * 1156 branch appends to whichever instance is current.
     */
    private ShopOrderAdapter adapter;

    /**
     * Holds the latest first-page result, plus one blank Order when it has rows. The adapter is
     * built on this same list object.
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

    @Override
    protected void initData() {
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * Reloads page one every time the fragment is shown and refreshes the host's badge. page is
     * reset first so that the next onLoadMore asks for page 2.
     */
    @Override
    protected void userVisible() {
        super.userVisible();
        page=1;
        // The first argument is an empty string here, while StoreOrderPayFragment sends "0" in the
        // same slot.
        QRequest.shopOrder("",""+page, callback);
        getStoreOrderActivity().refreshBadge();
    }

    /**
     * Does the same reset-and-fetch as userVisible, but reaches the badge through a cast of
     * getActivity(), so the host activity must be a StoreOrderActivity.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((StoreOrderActivity)getActivity()).refreshBadge();
            page=1;
            QRequest.shopOrder("",""+page, callback);
        }
    };

    /**
     * Ids 1147 and 1148 only restart the refresh, 1155 replaces the list, 1156 appends a page, and
     * 1165 and 1223 parse a person or service record and open a chat. Any other id only reaches
     * stopRefresh.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id){
            case 1147:
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1148:
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1155:
                L.e("+++++++++++",data+"****");
                // Gson needs the TypeToken to recover the List<Order> element type at runtime.
                orders=getGson().fromJson(data, new TypeToken<List<Order>>(){}.getType());
                // A null parse result leaves the previous list and adapter in place.
                if (isListNotNull(orders)){
                    if (isListHasData(orders)){
                        tvNoData.setVisibility(View.GONE);
                        // The blank Order is added only after real rows. An empty list gets no
                        // blank entry and shows the no-data label instead.
                        orders.add(new Order());
                    }else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter=new ShopOrderAdapter(recyclerView,orders,R.layout.item_store_order);
                    adapter.setOnOrderPayListener(this);
                    adapter.setOnItemClickListener(new OnItemClickListener<Order>() {
                        // An Isrefund value of "0" opens the order detail by osid with request
                        // code 8865, whose RESULT_OK reloads page one. A value of "1" opens the
                        // refund detail by omid. Any other value does nothing.
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Order o, int position) {
                            //是否申请退款  0为空  如果是1就有订单状态信息
                            if(o.getIsrefund().equals("0")){
                                Bundle bundle = new Bundle();
                                bundle.putString("osid",o.getOsid());
                                startActivityForResult(StoreOrderDetailActivity.class,bundle,8865);
                            }else if(o.getIsrefund().equals("1")){
                                Bundle bundle = new Bundle();
                                bundle.putString("omid",o.getOmid());
                                startActivity(OrderRefundDetailActivity.class, bundle);
                            }
                        }
                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Order order, int position) {
                            return false;
                        }
                    });
                }
                break;
            case 1156:
                moreOrders=getGson().fromJson(data, new TypeToken<List<ShopOrder>>(){}.getType());
                if (isListNotNull(moreOrders)){
                    // A blank Order is passed along with the new page, the same kind of entry that
                    // the 1155 branch appends.
                    adapter.loadMoreList(moreOrders,new Order());
                }
                break;
            case 1165:
                // The parsed user's mid, nickname and image identify the chat peer.
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(),null);
                break;
            case 1223:
                // The service record supplies the chat id, name and image instead.
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(getBaseActivity(), service.getRcid(), service.getUname(), service.getImg(),null);
                break;

        }
        // Reached for every id, including ids that no case handles.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // onLoadMore increments page before it sends the request, so a failed 1156 rolls the
        // counter back. For example, a failed page 3 returns page to 2, and the next scroll asks
        // for 3 again.
        if (id == 1156) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // The same rollback applies when the network fails, so a retry asks for the page that was
        // lost.
        if (id == 1156) --page;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the call so that the request carries the new number.
        // onFailure and onNetError undo the increment.
        page++;
        QRequest.shopOrderMore("",""+page, callback);
    }

    /**
     * Asks for confirmation first. Only the positive button dismisses the dialog, sends
     * cancelOrder with the order's osid and shows a loading message.
     */
    @Override
    public void onOrderColse(final Order order) {
        DialogUtils.showAlert(getBaseActivity(), "取消订单", "确认关闭该订单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.cancelOrder( order.getOsid(), callback);
                getBaseActivity().showLoading("正在取消...");
            }
        }).show();
    }

    /**
     * Uses the same confirm-then-request pattern as cancel, calling deleteOrder with the order's
     * osid.
     */
    @Override
    public void onOrderDelete(final Order order) {
        DialogUtils.showAlert(getBaseActivity(), "删除订单", "确认删除该订单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.deleteOrder( order.getOsid(), callback);
                getBaseActivity().showLoading("正在删除...");
            }
        }).show();
    }

    /**
     * Uses the same request code 8865 as a row tap, so a RESULT_OK return reloads page one.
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
        // A user who is not logged in is sent to InputPhoneActivity with code 8885, and no case in
        // onActivityResult reacts to that code. A logged-in user whose order has shop sid 0
        // triggers a service lookup keyed by the current user's mid. Otherwise the buyer is
        // fetched by the order's mid.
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
        L.e("***********执行了0" + resultCode + requestCode);
        // Only a RESULT_OK from the 8865 detail screen triggers a badge refresh and a page-one
        // reload. Other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8865:
                    L.e("***********执行了");
                    ((StoreOrderActivity)getActivity()).refreshBadge();
                    page=1;
                    QRequest.shopOrder("",""+page, callback);
                    break;
            }
        }
    }

    /**
     * 确认收货
     */
    @Override
    public void onOrderConfirmReceive(final Order order) {
        DialogUtils.showAlert(getBaseActivity(), "确认收货", "是否确认收货？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Unlike cancel and delete, no loading message is shown, and the request is sent
                // before the dialog is dismissed.
                QRequest.sureOrder( order.getOsid(), callback);
                dialogInterface.dismiss();
            }
        }).show();
    }
}
