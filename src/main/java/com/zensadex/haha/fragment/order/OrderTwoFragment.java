/*
 * Shows a paged list of orders under two tabs: waiting (osstatus "0") and finished ("1"). Each tab
 * reloads page 1 through the shared refreshListener. Every network reply comes back to onSuccess,
 * onFailure or onNetError, which branch on the request code to update the adapter, open a
 * customer-service chat or open an order detail web page. The inherited page counter goes up in
 * onLoadMore and back down when a 1145 request fails. Row actions from the adapter start the chat
 * lookup or the finish-order screen, and an OK result from that screen triggers a fresh load.
 */
package com.zensadex.haha.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.FinishOrderActivity;
import com.zensadex.haha.activity.other.HtmlWebActivitys;
import com.zensadex.haha.adapter.OrderTwosAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.OrderTwo;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderTwoFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener<Order>, AutoLoadRecyclerView.OnLoadMoreListener, OrderTwosAdapter.OnGoodOperationListener {
    private List<OrderTwo> orderList;
    @BindView(R.id.wait_title)
    TextView waitTitle;
    @BindView(R.id.finish_title)
    TextView finishTitle;
    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;
    private List<Fragment> fragments;
    private String orderType;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private List<TextView> textViews;
    private OrderTwosAdapter adapters;
    private List<Order> orders = new ArrayList<>();
    private String type = "0";//订单类型
    private String osstatus = "0";
    /**
     * Order id of the last clicked row. It is read later, when the 3006 reply builds the detail
     * URL, so it must be set before spliUrl is called.
     */
    private String oblid = "";
    private String order_id = "";
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_one;
    }

    @Override
    protected void initView() {
        orderType = "0";
        waitTitle.setTextColor(Color.rgb(255, 129, 0));
        textViews = getTabLayout();
        initListener();

        // This adapter has only the click listener. The 1144 reply replaces it with a new adapter
        // that also has the operation listener set.
        adapters = new OrderTwosAdapter(lvGood, new ArrayList<>(), R.layout.item_order_one);
        adapters.setOnItemClickListener(this);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        waitTitle.setOnClickListener(this);
        finishTitle.setOnClickListener(this);
        lvGood.setOnLoadMoreListener(this);
        lvGood.setOnScrollListener(new AutoLoadRecyclerView.OnScrollListener() {
            @Override
            public void onScroll(int dy) {

            }
        });
    }

    @Override
    protected void initData() {
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Starts the refresh animation and runs refreshListener, so the first load always asks for
        // page 1.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onClick(View v) {
        // Switching tabs recolors both titles, stores the status sent with every list request and
        // reloads from page 1. Clicking the tab that is already selected reloads as well.
        switch (v.getId()) {
            case R.id.wait_title:
                waitTitle.setTextColor(Color.rgb(255, 129, 0));
                finishTitle.setTextColor(Color.rgb(0, 0, 0));
                osstatus = "0";
                refreshLayout.startRefresh(refreshListener);
                break;
            case R.id.finish_title:
                waitTitle.setTextColor(Color.rgb(0, 0, 0));
                finishTitle.setTextColor(Color.rgb(255, 129, 0));
                osstatus = "1";
                refreshLayout.startRefresh(refreshListener);
                break;
        }
    }

    @Override
    public void onSuccess(String s, int whichRequest) throws JSONException {
        switch (whichRequest) {
            case 1144:
                Log.w("OrderOneFragment", s);
                orders = getGson().fromJson(s, new TypeToken<List<Order>>() {
                }.getType());
                Log.w("OrderOneFragment", "orders的size=" + (orders == null ? 0 : orders.size()));
                if (isListNotNull(orders)) {
                    if (isListHasData(orders)) {
                        tvNoData.setVisibility(View.GONE);
                        // Appends a blank Order after the real rows, so three orders from the
                        // server reach the adapter as four items.
                        orders.add(new Order());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // A new adapter is built on every full load instead of reusing the old one. It
                    // gets both listeners before the rows are handed over.
                    adapters = new OrderTwosAdapter(lvGood, new ArrayList<>(), R.layout.item_order_one);
                    adapters.setOnItemClickListener(this);
                    adapters.setOnGoodOperationListener(this);
                    adapters.replaceAll(orders);
                }
                break;
            case 1145:
                List<Order> morePro = getGson().fromJson(s, new
                        TypeToken<List<Order>>() {
                        }.getType());

                if (isListNotNull(morePro)) {
                    // Appends the rows plus a blank Order but leaves the load-more listener as it
                    // is, unlike 2021.
                    adapters.loadMoreList(morePro, new Order());
                }

                break;
            case 2021:
                List<Order> morePros = getGson().fromJson(s, new
                        TypeToken<List<Order>>() {
                        }.getType());

                if (isListNotNull(morePros)) {
                    adapters.loadMoreList(morePros, new Order());
                    // A short page ends paging. For example, 7 rows removes the load-more listener
                    // so further scrolling calls nothing, while 10 or more puts this fragment back
                    // as the listener.
                    if (morePros.size() < 10) {
                        lvGood.setOnLoadMoreListener(null);
                    } else {
                        lvGood.setOnLoadMoreListener(OrderTwoFragment.this);
                    }
                }

                break;
            case 2022:
                Log.w(TAG, s);
                GoodService goodService = getGson().fromJson(s, GoodService.class);
                // The partner id, name and avatar from the reply open a service conversation.
                String rcId = goodService.getRcid();
                String rcName = goodService.getUname();
                String rcImg = goodService.getImg();
                RongCloudEvent.startServiceChat(getActivity(), rcId, rcName, rcImg, null);
                break;
            case 3006:
                // Appends the clicked row's oblid to the token URL from the reply. If a second row
                // is clicked before the reply arrives, oblid is replaced and the later row's id is
                // used.
                String order_complete_url = Utils.tokenUrl(s) + "&oblid=" + oblid;
                Bundle completeBundle = new Bundle();
                completeBundle.putString("url", order_complete_url);
                completeBundle.putString("title", "订单详情");
                // onActivityResult does not handle request code 1100, so coming back from the
                // detail page does not reload the list.
                startActivityForResult(HtmlWebActivitys.class, completeBundle, 1100);
                break;
        }
        // Runs for every request code, including those without a case above.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String s, String errorCode, int whichRequest) throws JSONException {
        // Undoes the increment from onLoadMore so the next scroll asks for the same page again.
        // For example, a failed request for page 3 drops page back to 2, and the next load asks
        // for 3.
        if (whichRequest == 1145) --page;
        Log.w("OrderTwoFragment", "code:" + errorCode);
        // A 400 reply clears the rows shown, so the empty list replaces old data.
        if (errorCode.equals("400")) {
            adapters.clear();
        }
        showError(s);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int whichRequest) {
        // Rolls the page back the same way as onFailure; the request codes are handled the same
        // way.
        if (whichRequest == 1145) --page;
        refreshLayout.stopRefresh();
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, Order data, int position) {
        // The row is the clicked item passed in by the adapter.
        oblid = data.getOblid();
        // Fetches the detail URL; the reply arrives in onSuccess as request 3006.
        spliUrl("orderdetail", 3006);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Order data, int position) {
        return false;
    }

    @Override
    public void onLoadMore() {
        // Increments before sending, so with page 1 loaded the request asks for page 2. Failure
        // paths for 1145 roll it back.
        page += 1;
        QRequest.OrdersLists(type, osstatus, "" + page, callback);
    }

    private List<Fragment> getFragments() {
        List<Fragment> waitFragment = new ArrayList<>();
        return waitFragment;
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(waitTitle);
        textViews.add(finishTitle);
        return textViews;
    }

    /**
     * Shared by swipe-to-refresh, tab switches, the first load and the finish-order result. It
     * always resets page to 1 before requesting the current type and status.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            OrderTwoFragment.this.page = 1;
            QRequest.OrdersList(type, osstatus, "" + page, callback);
        }
    };

    /**
     * Reloads page 1 for the current tab without starting the refresh animation.
     */
    public void refreshBadge() {
        page = 1;
        QRequest.OrdersList(type, osstatus, "" + page, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the finish-order screen (8865) reloads the list. Other codes and
        // canceled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8865:
                    refreshLayout.startRefresh(refreshListener);
                    break;
            }
        }
    }

    @Override
    public void onService(Order order, int p) {
        //获取客服信息，成功后打开会话
        QRequest.getRcin(order.getOblid(), callback);
        // The loading indicator is shown after the request is sent; the 2022 reply opens the chat.
        getBaseActivity().showLoading("获取客服...");
    }

    @Override
    public void onFinish(Order order, int p) {
        order.getOblid();
        // Nothing happens unless the user is logged in. Otherwise the order's id, goods name,
        // count, price, commission fields and image go to the finish screen, whose result comes
        // back as 8865.
        if (MainApplication.app.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("osid", order.getOblid());
            bundle.putString("name", order.getOblgoods().getGname());
            bundle.putString("good_num", order.getGnum());
            bundle.putString("good_price", order.getOblgoods().getGprice());
            bundle.putString("type", order.getCommissiontype());
            bundle.putString("commission", order.getCommission());
            bundle.putString("commission_item", order.getCommission_item());
            bundle.putString("url", order.getPimg());
            //进入订单完成填写内容
            startActivityForResult(FinishOrderActivity.class, bundle, 8865);
        }
    }

}
