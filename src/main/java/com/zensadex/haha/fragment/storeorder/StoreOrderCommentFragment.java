/*
 * Lists the shop's refund records as RefundList rows in a ShopRefundAdapter, inside the same
 * refresh-and-auto-load layout used by the order tabs. Page one comes from QRequest.getShopRefund
 * when the fragment is shown, when refreshListener fires, or after a RESULT_OK return from the
 * order or refund detail screens. onLoadMore advances the inherited page counter and calls
 * getShopRefundMore, and a failed append with id 1168 rolls the counter back. Row taps open the
 * refund detail, and the contact handling follows the same login and shop-id checks as the other
 * order tabs.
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
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.activity.store.StoreOrderDetailActivity;
import com.zensadex.haha.adapter.ShopOrderAdapter;
import com.zensadex.haha.adapter.ShopRefundAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.RefundList;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 退款Fragment
 */
public class StoreOrderCommentFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, ShopOrderAdapter.OnOrderPayListener{
    @BindView(R.id.recycler_view) AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout) MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    /**
     * Replaced with a new instance on each non-null 1167 response. The 1168 branch appends to
     * whichever instance is current.
     */
    private ShopRefundAdapter adapter;

    /**
     * Overwritten only when a non-null list arrives, so a null response keeps the previous rows.
     * The row click handler reads from whatever list this field holds at the moment of the tap.
     */
    private List<RefundList> orders;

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
     * Resets page to 1 before fetching, so that the next onLoadMore requests page 2. It also
     * refreshes the host's badge.
     */
    @Override
    protected void userVisible() {
        super.userVisible();
        page=1;
        QRequest.getShopRefund(""+page, callback);
        getStoreOrderActivity().refreshBadge();
    }

    /**
     * The cast requires the host to be a StoreOrderActivity. This reset-and-fetch is the same one
     * that userVisible performs.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            ((StoreOrderActivity)getActivity()).refreshBadge();
            page=1;
            QRequest.getShopRefund(""+page, callback);
        }
    };

    /**
     * Id 1149 restarts the refresh, 1167 replaces the rows, 1168 appends a page, and 1165 and 1223
     * open a chat with the parsed user or service record. Every id then ends at stopRefresh.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id){
            case 1149:
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1167:
                L.e("+++++++++++",data+"****");
                // The result is parsed into a local first so that orders is only overwritten when
                // the result is not null.
                List<RefundList> newOrders=getGson().fromJson(data, new TypeToken<List<RefundList>>(){}.getType());
                if (isListNotNull(newOrders)){
                    orders=newOrders;
                    if (isListHasData(orders)){
                        tvNoData.setVisibility(View.GONE);
                        // A blank RefundList is added only when real rows exist. An empty result
                        // instead shows the no-data label.
                        orders.add(new RefundList());
                    }else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter=new ShopRefundAdapter(recyclerView,orders,R.layout.item_shop_refund);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            // The row is looked up by position in orders rather than from the
                            // passed object. Its osgid is sent under the key "omid" together with
                            // type "order_store". A RESULT_OK for code 8870 then restarts the
                            // refresh.
                            Bundle bundle = new Bundle();
                            bundle.putString("type","order_store");
                            bundle.putString("omid", orders.get(position).getOsgid());
                            startActivityForResult(OrderRefundDetailActivity.class,bundle, 8870);
                        }
                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object order, int position) {
                            return false;
                        }
                    });
                }
                break;
            case 1168:
                List<RefundList> moreOrders=getGson().fromJson(data, new TypeToken<List<RefundList>>(){}.getType());
                if (isListNotNull(moreOrders)){
                    // A blank RefundList is passed alongside the appended rows, matching the entry
                    // that the 1167 branch adds.
                    adapter.loadMoreList(moreOrders,new RefundList());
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
        // onLoadMore increments page before requesting, so a failed 1168 moves it back. For
        // example, a failed page 2 returns to 1, and the next scroll requests 2 again.
        if (id == 1168) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // The same rollback applies on a network error, so the lost page is requested again on
        // retry.
        if (id == 1168) --page;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // page rises before the request so that the call carries the new number. Both failure
        // paths undo it.
        page++;
        QRequest.getShopRefundMore(""+page, callback);
    }

    @Override
    public void onOrderColse(Order order) {

    }

    @Override
    public void onOrderDelete(Order order) {

    }

    /**
     * Opens the order detail with code 8865, which restarts the refresh on RESULT_OK.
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
        // A user who is not logged in goes to InputPhoneActivity with code 8885, which falls to
        // the default case below. A shop sid of 0 requests a service contact by the current user's
        // mid; otherwise the buyer is fetched by the order's mid.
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
        // Both detail codes restart the refresh, and only on RESULT_OK. The 8885 login code and
        // any other code fall to the default case and are ignored.
        switch (requestCode){
            case 8865: //订单详情
                if (resultCode == Activity.RESULT_OK)
                    refreshLayout.startRefresh(refreshListener);
                break;
            case 8870://退款详情
                if (resultCode == Activity.RESULT_OK){
                    refreshLayout.startRefresh(refreshListener);
                }
            break;
            default:
                break;
        }
    }
}
