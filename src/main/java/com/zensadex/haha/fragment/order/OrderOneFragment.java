/*
 * Lists orders of type "1" in two states, waiting (osstatus "0") and finished ("1"), chosen by the
 * waitTitle and finishTitle headers. The refresh listener sets page to 1 and calls
 * QRequest.OrdersList, and its 1144 reply rebuilds the adapter. Reaching the list end calls
 * onLoadMore, which requests the next page through OrdersLists and appends the 1145 reply. A row
 * tap fetches a detail URL (3006) and opens it in a web page whose result starts payment. The
 * service action opens a chat from the 2022 reply, and the finish action opens an audit screen
 * whose OK result reloads the list.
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
import com.zensadex.haha.activity.order.AuditedOrderActivity;
import com.zensadex.haha.activity.other.HtmlWebActivitys;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.PayCapitalActivity;
import com.zensadex.haha.adapter.OrderOneAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.OrderTwo;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderOneFragment extends BaseFragment implements
        View.OnClickListener, OnItemClickListener<Order>, AutoLoadRecyclerView.OnLoadMoreListener,
        OrderOneAdapter.OnGoodOperationListener {




    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    private String orderType;

    private List<Fragment> fragments;
    private List<TextView> textViews;
    private List<OrderTwo> orderList;
    @BindView(R.id.wait_title)
    TextView waitTitle;
    @BindView(R.id.finish_title)
    TextView finishTitle;
    private OrderOneAdapter adapters;
    /**
     * Sent unchanged with every list request.
     */
    private String type ="1";
    /**
     * Status filter: "0" for the waiting header and "1" for finished; only onClick changes it.
     */
    private String osstatus="0";
    private String oblid="";
    /**
     * Id returned by the web detail page and passed on to PayCapitalActivity.
     */
    private String order_id = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_one;
    }

    @Override
    protected void initView() {
        orderType = "0";
        waitTitle.setTextColor(Color.rgb(255,129,0));//帮忙中的订单
        textViews = getTabLayout();
        initListener();
        // This first adapter is replaced on every 1144 reply, which builds a new one and sets
        // these listeners again.
        adapters = new OrderOneAdapter(lvGood, new ArrayList<>(), R.layout.item_order_one_buy);
        adapters.setOnItemClickListener(this);
        adapters.setOnGoodOperationListener(this);
    }



    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        lvGood.setOnLoadMoreListener(this);
        waitTitle.setOnClickListener(this);
        finishTitle.setOnClickListener(this);
        lvGood.setOnScrollListener(new AutoLoadRecyclerView.OnScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem) {
            }
        });
    }



    private List<Order> orders = new ArrayList<>();

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void lazyLoad() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart restarts the first-page refresh, so coming back to this screen reloads the
        // current header's list from page 1.
        lazyLoad();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Each header recolors both titles, stores its status and restarts the refresh, so the
            // list always reloads from page 1 under the new status.
            case R.id.wait_title:
                waitTitle.setTextColor(Color.rgb(255,129,0));//帮忙中的订单
                finishTitle.setTextColor(Color.rgb(0,0,0));
                osstatus="0";
                refreshLayout.startRefresh(refreshListener);
                break;
            case R.id.finish_title:
                waitTitle.setTextColor(Color.rgb(0,0,0));
                finishTitle.setTextColor(Color.rgb(255,129,0));
                osstatus="1";
                refreshLayout.startRefresh(refreshListener);

                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1144:
                Log.w("OrderOneFragment", data);
                // Kept in the field as the rows of the last first-page reply.
                orders = getGson().fromJson(data, new TypeToken<List<Order>>() {
                }.getType());
                Log.w("OrderOneFragment", "orders的size=" + (orders == null ? 0 : orders.size()));
                // When the parsed list has rows, a blank Order is appended as the last row. An
                // empty list shows the no-data text and goes to replaceAll without that row.
                if (isListNotNull(orders)) {
                    if (isListHasData(orders)) {
                        tvNoData.setVisibility(View.GONE);
                        orders.add(new Order());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // Every first-page reply builds a fresh adapter with its listeners and sets
                    // the load-more listener again before the rows are swapped in.
                    adapters = new OrderOneAdapter(lvGood, new ArrayList<>(), R.layout.item_order_one_buy);
                    adapters.setOnItemClickListener(this);
                    adapters.setOnGoodOperationListener(this);
                    lvGood.setOnLoadMoreListener(this);
                    adapters.replaceAll(orders);
                }
                break;
            case 1145:
                List<Order> oo = getGson().fromJson(data, new TypeToken<List<Order>>() {
                }.getType());
                // Later pages are appended with a new blank Order passed in, as the first page
                // also ends with one. A null parse leaves the list unchanged.
                if (isListNotNull(oo)) {
                    adapters.loadMoreList(oo, new Order());
                }
                break;
            // The rcid, uname and img of the reply start a chat through
            // RongCloudEvent.startServiceChat.
            case 2022:
                Log.w(TAG,data);
               GoodService goodService=getGson().fromJson(data,GoodService.class);
                String rcId=goodService.getRcid();
                String rcName=goodService.getUname();
                String rcImg=goodService.getImg();
                RongCloudEvent.startServiceChat(getActivity(), rcId, rcName, rcImg, null);

                break;
            case 3006:
                // The detail link is the tokenized reply with the saved oblid appended. It opens
                // with request code 1100, and an OK result from it starts payment in
                // onActivityResult.
                String url1 = Utils.tokenUrl(data) + "&oblid=" + oblid;
                Bundle data3 = new Bundle();
                data3.putString("url", url1);
                data3.putString("title", "订单详情");
                startActivityForResult(HtmlWebActivitys.class, data3, 1100);
                break;
            case 2021:
                // After the toast, the list reloads from page 1.
                T.showShort(getContext(), "已完成审核");
                refreshLayout.startRefresh(refreshListener);
                break;
        }
        // Runs after every id, including ids with no case.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes the increment onLoadMore made before the 1145 request. If page 3 fails, page
        // returns to 2 and the next attempt asks for 3 again.
        if (id == 1145) --page;
        // A 400 code empties the list as well as showing the message; any other code keeps the
        // rows.
        if (code.equals("400")) {
            adapters.clear();
        }
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // Same page rollback as onFailure, but the list is never cleared and no message is shown.
        if (id == 1145) --page;
        refreshLayout.stopRefresh();
    }

    /**
     * 下拉刷新Listener
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resets the shared counter so that a later onLoadMore asks for page 2.
            page = 1;
            QRequest.OrdersList(type,osstatus, page + "", callback);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. Codes 8865 and 1007 both reload the list, and 1007
        // comes from the audit screen opened by onFinish.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8865:
                case 1007:
                    refreshLayout.startRefresh(refreshListener);
                    break;
                case 1100:
                    // The "result" extra of the web page becomes order_id and is forwarded to
                    // PayCapitalActivity.
                    String results = data.getExtras().getString("result");
                    order_id = results;
                    Bundle data2 = new Bundle();
                    data2.putString("order_id", order_id);
                    startActivity(PayCapitalActivity.class, data2);
                    break;
            }
        }

    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request; a failed 1145 request lowers it again.
        // Later pages go through OrdersLists rather than OrdersList.
        page++;
        QRequest.OrdersLists(type,osstatus, page + "", callback);
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        return fragments;
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(waitTitle);
        textViews.add(finishTitle);
        return textViews;
    }

    /**
     * Sends the same first-page request as refreshListener, but does not go through refreshLayout.
     */
    public void refreshBadge() {
        page = 1;
        QRequest.OrdersList(type,osstatus, page + "", callback);
    }
    @Override
    public void onService(Order order, int position) {
        // A logged-in user gets the chat contact requested with the row's oblid and a loading
        // dialog while waiting. Anyone else is sent to InputPhoneActivity with request code 8885.
        if (MainApplication.app.isLogin()) {
            QRequest.getRcin(order.getOblid(),callback);
            getBaseActivity().showLoading("获取客服...");
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onFinish(Order order, int position) {
        Bundle data=new Bundle();
        data.putString("id",order.getOblid());
        startActivityForResult(AuditedOrderActivity.class,data,1007);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Order order, int position) {
        // The row is taken from the order argument, so rows from later pages resolve as well.
        // Saved here so the 3006 reply can append it to the detail URL.
        oblid=order.getOblid();
        getBaseActivity().showLoading("正在请求，请稍后");

        // Passes 3006, the id that onSuccess handles by building the detail URL from the reply.
        spliUrl("orderdetail", 3006);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Order order, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

}
