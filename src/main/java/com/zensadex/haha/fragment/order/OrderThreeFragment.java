/*
 * A list of orders with two filter titles, unfinished and finished, that loads pages from the
 * server and opens an order screen when a row is tapped. Every load goes through
 * QRequest.OrdersList with type, osstatus and page, and onSuccess parses the reply only under id
 * 1144. Pull to refresh, title clicks, a result from the auditing screen and lazyLoad all restart
 * from page 1, while scrolling to the end raises page by one. A page-1 reply replaces the
 * adapter's rows, and later pages are appended.
 */
package com.zensadex.haha.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.AuditingOrderActivity;
import com.zensadex.haha.activity.order.FinishOrderActivity;
import com.zensadex.haha.activity.order.AuditeOrderActivity;
import com.zensadex.haha.adapter.OrderTwoAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.OrderTwo;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderThreeFragment extends BaseFragment implements View.OnClickListener,
        OnItemClickListener<Order>, AutoLoadRecyclerView.OnLoadMoreListener, OrderTwoAdapter.OnGoodOperationListener {
    @BindView(R.id.wait_title)
    TextView waitTitle;       //未完成
    @BindView(R.id.finish_title)
    TextView finishTitle;     //已完成
    @BindView(R.id.lv_list)
    RecyclerView lvList;      //订单列表
    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;        //订单
    @BindView(R.id.tv_no_data)
    TextView tvNoData;        //暂无数据
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    private List<OrderTwo> orderList;
    private List<Order> orders = new ArrayList<>();
    /**
     * Sent as the first request argument and never changed in this class.
     */
    private String type = "0";
    /**
     * The filter sent with each request: "0" for the unfinished title and "1" for the finished
     * one. It stays set while paging, so later pages keep the same filter.
     */
    private String osstatus = "0";
    private List<Fragment> fragments;
    private List<TextView> textViews;
    private OrderTwoAdapter adapters;
    private String orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_three;
    }

    @Override
    protected void initView() {
        orderType = "0";
        // The unfinished title starts highlighted because osstatus starts at "0".
        waitTitle.setTextColor(Color.rgb(0xFF, 0x81, 0x00));
        textViews = getTabLayout();
        initListener();
        // The item click and operation listeners are set before any data arrives; onSuccess
        // replaces this adapter on every page-1 reply.
        adapters = new OrderTwoAdapter(lvGood, new ArrayList<Order>());
        adapters.setOnItemClickListener(this);
        adapters.setOnGoodOperationListener(this);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        lvGood.setOnLoadMoreListener(this);
        waitTitle.setOnClickListener(this);
        finishTitle.setOnClickListener(this);
        lvGood.setOnLoadMoreListener(this);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting page before the request makes the reply take the page-1 branch in
            // onSuccess, so rows are replaced, not appended.
            page = 1;
            QRequest.OrdersList(type, osstatus, page + "", callback);
        }
    };

    public void initOrderTwoAdapter(String status) {

    }

    @Override
    protected void initData() {
        refreshBadge();
    }

    @Override
    protected void lazyLoad() {
        // refreshLayout is given the same refreshListener as a pull, so the first load follows the
        // page-1 path.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wait_title:
                waitTitle.setTextColor(Color.rgb(0xFF, 0x81, 0x00));
                finishTitle.setTextColor(Color.rgb(0, 0, 0));
                // The filter is changed before the refresh, so the reload starts again from page 1
                // with the new status.
                osstatus = "0";
                refreshLayout.startRefresh(refreshListener);
                break;
            case R.id.finish_title:
                waitTitle.setTextColor(Color.rgb(0, 0, 0));
                finishTitle.setTextColor(Color.rgb(0xFF, 0x81, 0x00));
                osstatus = "1";
                refreshLayout.startRefresh(refreshListener);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id) {
            case 1144:
                Log.w("OrderThreeFragment", result);
                // orders is overwritten with this reply's rows only, so it holds one page, not
                // everything shown.
                orders = getGson().fromJson(result, new TypeToken<List<Order>>() {
                }.getType());
                if (isListNotNull(orders)) {
                    // A further page joins the orders already shown.
                    if (page > 1) {
                        adapters.addAll(orders);
                        // This break leaves the whole switch, not just the if, so the no-data
                        // label keeps its state, and stopRefresh below still runs.
                        break;
                    }
                    if (isListHasData(orders)) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // A fresh adapter is built and filled for page 1.
                    adapters = new OrderTwoAdapter(lvGood, new ArrayList<Order>());
                    adapters.setOnItemClickListener(this);
                    adapters.setOnGoodOperationListener(this);
                    adapters.replaceAll(orders);
                    Log.w("OrderThreeFragment", "orders的size=" + orders.size());
                }
                break;
        }
        // Runs for every id, so the spinner stops even for replies this class does not parse.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String result, String errorCode, int id) throws JSONException {
        // A failure only stops the spinner; page keeps the value set before the request.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // page grows before the request, so the reply arrives with page above 1 and is appended to
        // the rows already shown; after page 1, the first load-more asks for "2".
        page++;
        QRequest.OrdersList(type, osstatus, page + "", callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1004 comes from tapping an order under review; coming back with
                // RESULT_OK reloads the list from page 1.
                case 1004:
                    refreshLayout.startRefresh(refreshListener);
                    break;
            }
        }
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(waitTitle);
        textViews.add(finishTitle);
        return textViews;
    }

    /**
     * 刷新
     */
    public void refreshBadge() {
        // Sends the same page-1 request as a pull without starting the spinner first.
        page = 1;
        QRequest.OrdersList(type, osstatus, page + "", callback);
    }

    @Override
    public void onService(Order order, int position) {
        if (MainApplication.app.isLogin()) {

        }
    }

    @Override
    public void onFinish(Order order, int position) {
        String id = order.getOblid();
        // Nothing opens for a user who is not logged in. Otherwise the bundle gives
        // FinishOrderActivity the order id, goods name and price, quantity and the commission
        // fields.
        if (MainApplication.app.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("osid", order.getOblid());
            bundle.putString("name", order.getOblgoods().getGname());
            bundle.putString("number", order.getGnum());
            bundle.putString("good_price", order.getOblgoods().getGprice());
            bundle.putString("type", order.getCommissiontype()); //佣金类型
            bundle.putString("commission", order.getCommission());   //佣金金额
            bundle.putString("commission_item", order.getCommission_item());    //金额符号
            startActivity(FinishOrderActivity.class, bundle);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Order data, int position) {
        // The row comes from the adapter, which holds every page shown.
        Order order = data;
        // The status text picks the screen: finished and in-progress orders open
        // AuditeOrderActivity, and any other status opens AuditingOrderActivity for a result,
        // which reloads the list when it comes back.
        if (!order.getOblstatus_txt().equals("已完成")) {
            if (order.getOblstatus_txt().equals("进行中")) {
                // 进行中
                Log.w(TAG, order.getOblid());
                Bundle bundle = new Bundle();
                bundle.putString("id", order.getOblid());
                startActivity(AuditeOrderActivity.class, bundle);
            } else {
                // 待审核
                Bundle bundle = new Bundle();
                bundle.putString("id", order.getOblid());
                startActivityForResult(AuditingOrderActivity.class, bundle, 1004);
            }
        } else {
            // 已完成
            Log.w(TAG + "已完成", order.getOblid());
            Bundle bundle = new Bundle();
            bundle.putString("id", order.getOblid());
            startActivity(AuditeOrderActivity.class, bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Order data, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }
}
