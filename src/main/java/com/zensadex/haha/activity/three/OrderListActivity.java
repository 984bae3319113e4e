/*
 * Shows the signed-in user's orders as a paged list filtered by status tab, and starts the actions
 * each order offers: pay, cancel, delete, remind shipping, confirm receipt, comment, contact the
 * seller or customer service, and open order detail. Every server call shares the inherited
 * callback, and onSuccess, onFailure, onNetError and onPageInfo switch on the numeric request id
 * to find out which request returned. The adapter's buttons call back into the listener methods
 * here, which usually confirm in a dialog and then send a request. Payment caches the order's pay
 * info first, then hands server-signed parameters to the WeChat SDK or runs Alipay on a worker
 * thread, whose result is routed back through mHandler to an outcome screen.
 */
package com.zensadex.haha.activity.three;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderAppraiseActivity;
import com.zensadex.haha.activity.order.OrderDetailActivity;
import com.zensadex.haha.activity.order.OrderDetailTypeActivity;
import com.zensadex.haha.activity.order.OrderRefundDetailActivity;
import com.zensadex.haha.activity.order.OrderResultActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.three.view.OrderTabView;
import com.zensadex.haha.adapter.OrderAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for refresh, load-more, paging, tab clicks and every order button in the
 * adapter, so all order actions come back to this one screen.
 */
public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, QCallback.OnPaginationListener, OnItemClickListener<Order>,
        OrderTabView.OnOrderTabClickListener, OrderAdapter.OnOrderPayListener,
        OrderAdapter.OnOrderShipListener, OrderAdapter.OnOrderReceiveListener, OrderAdapter.OnOrderCommentListener, OrderAdapter.CheckInterface, OrderAdapter.OnContactBuyersListener {

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.order_tab_view)
    OrderTabView orderTabView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private OrderAdapter adapter;
    private PayWayDialog payWayDialog;
    private IWXAPI api;
    /**
     * Status filter sent with every list request; the empty string selects the first tab, and a
     * tab click replaces it before the list reloads.
     */
    private String orderStatus = "";
    /**
     * The same id is passed to createWXAPI and to every registerApp call.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int ALIPAY_SUCCESS = 0;
    private static final int ALIPAY_FAILED = -1;
    /**
     * Message code that carries the raw Alipay result map from the pay thread to mHandler; the two
     * codes above are then queued from it after a delay.
     */
    private static final int ALIPAY_RESULT = 3213;


    /**
     * Puts the status under the "order_type" key, which initView reads back with an empty-string
     * default.
     */
    public static void startIntent(Activity activity, String orderStatus) {
        Intent intent = new Intent(activity, OrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_type", orderStatus);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so the screen expects to be opened through
        // startIntent or with some extras bundle.
        orderStatus = getIntent().getExtras().getString("order_type", "");
        getCustomTitle().setCustomTitle(getString(R.string.title_my_order), true, null);
        refreshLayout.setOnRefreshListener(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        callback.setOnPaginationListener(this);
        // The WeChat API object is created once here and kept; case 1409 in onSuccess checks it
        // for null before building a pay request.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        registerEventBus();

        initTabLayout();
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts with an empty list; the first onRefresh fills it, and this activity is set as the
     * handler for every row button and for load-more.
     */
    private void initAdapter() {
        adapter = new OrderAdapter(this, new ArrayList());
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnOrderPayListener(this);
        adapter.setOnOrderShipListener(this);
        adapter.setOnOrderReceiveListener(this);
        adapter.setOnOrderCommentListener(this);
        adapter.setCheckInterface(this);
        adapter.setContactBuyersInterface(this);
        lvList.setAdapter(adapter);
    }

    private void initTabLayout() {
        orderTabView.setOnOrderTabClickListener(this);
        // Maps the status string to a tab index one above its number: "" gives tab 0, "0" gives 1,
        // "2" gives 3; a non-numeric non-empty status would throw in parseInt.
        orderTabView.setOrderStatus(orderStatus.equals("") ? 0 : Integer.parseInt(orderStatus) + 1, orderStatus);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1144: // order list
                List<Order> orderList = getGson().fromJson(data, new TypeToken<List<Order>>() {
                }.getType());
                if (orderList != null) {
                    // Page 1 replaces the adapter data and decides whether the empty-list text
                    // shows; later pages are appended below the current rows.
                    if (page == 1) {
                        adapter.setNewData(orderList);
                        tvNoData.setVisibility(isListHasData(orderList) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(orderList);
                    }
                }
                break;
            case 1408: // alipay order info
                startAlipay(data);
                break;
            // Both ids lead to the same follow-up: reload the status counts and the list, and post
            // REFRESH_ORDER_NUM so other listeners update their counts.
            case 1148: // deleted
            case 1149:
                refreshBadge();
                refreshLayout.startRefresh(this);
                AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                break;
            case 1409: // wechat pay params
                // The server returns the signed WeChat fields as JSON; optString gives "" for any
                // missing key instead of throwing.
                JSONObject js = new JSONObject(data);
                if (api != null) {
                    api.registerApp(WX_APP_ID);
                    PayReq req = new PayReq();
                    req.appId = js.optString("appid");
                    L.w("appId", req.appId);
                    req.partnerId = js.optString("partnerid");
                    L.w("partnerid", req.partnerId);
                    req.prepayId = js.optString("prepayid");
                    L.w("prepay_id", req.prepayId);
                    req.nonceStr = js.optString("noncestr");
                    L.w("nonceStr", req.nonceStr);
                    req.timeStamp = js.optString("timestamp");
                    L.w("timeStamp", req.timeStamp);
                    // The package value is fixed here, not read from the response.
                    req.packageValue = "Sign=WXPay";
                    L.w("package", req.packageValue);
                    req.sign = js.optString("sign");
                    L.w("paySign", req.sign);
                    // The request is sent only when the WeChat client is installed; otherwise a
                    // short toast is shown and nothing is sent.
                    if (api.isWXAppInstalled()) {
                        api.sendReq(req);
                    } else {
                        T.showShort(this, "请安装微信客户端");
                    }
                }
                break;
            case 1150: // order status counts
                Status status = getGson().fromJson(data, Status.class);
                if (status != null) {
                    orderTabView.setOrderNum(status);
                }
                AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                break;
            case 1164: // remind ship
                T.showShort(this, "已提醒卖家发货");
                break;
            case 1165: // seller user info
                // The seller profile fetched in onContactBuyers supplies the id, nickname and
                // avatar used to open the chat.
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(this, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), null);
                break;
            case 1147: // confirm receive
                T.showShort(this, "确认收货成功");
                refreshLayout.startRefresh(this);
                refreshBadge();
                AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                break;
            case 1223: // customer service
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(this, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
        }
        // Runs after every branch, including ids that match no case.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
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

    @Override
    public void onPageInfo(String pageInfo, int id) {
        if (id == 1144) {
            Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
            if (pagenation.getTotalPage() <= page) {
                loadEnd(adapter);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshBadge();
        page = 1;
        QRequest.saveOrder(orderStatus, page + "", callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        if (!isReload) page++;
        QRequest.saveOrder(orderStatus, page + "", callback);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Order o, int position) {
        if(o.getIsrefund().equals("0")){
        Bundle bundle = new Bundle();
            // The non-short-circuit | calls equals for each status, so the test is true when any
            // one of them matches.
            if(o.getOsstatus().equals("1") | o.getOsstatus().equals("2") | o.getOsstatus().equals("3") | o.getOsstatus().equals("7") |o.getOsstatus().equals("8")){
                bundle.putString("osid", o.getOsid());
                bundle.putString("type", "1");
                startActivityForResult(OrderDetailTypeActivity.class, bundle, 8865);
            }else{
                bundle.putString("osid", o.getOsid());
                bundle.putString("type", "1");
                startActivityForResult(OrderDetailActivity.class, bundle, 8865);
            }
        }else if(o.getIsrefund().equals("1")){
            Bundle bundle=new Bundle();
            bundle.putString("omid",o.getOmid());
            startActivity(OrderRefundDetailActivity.class,bundle);
        }
    }

    /**
     * Requests the per-status counts that case 1150 puts on the tab view.
     */
    public void refreshBadge() {
        QRequest.orderStatus(callback);
    }

    @Override
    public void onTabClick(String orderStatus) {
        this.orderStatus = orderStatus;
        refreshLayout.startRefresh(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(AppEvent appEvent) {
        switch (appEvent.getMessage()) {
            default:
                break;
        }
    }

    @Override
    public void onOrderCancel(final Order order) {
        // The cancel request is sent only after the user confirms; its loading indicator is shown
        // right after the request goes out.
        DialogUtils.showAlert(this, "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.cancelOrder(order.getOsid(), callback);
                showLoading("正在取消...");
            }
        }).show();
    }

    @Override
    public void onOrderPay(final Order order, final String totalPrice) {
        final String orderId = order.getOmid();
        payWayDialog = new PayWayDialog(this, totalPrice, new PayWayDialog.OnPayListener() {
            @Override
            public void onPay(String payWay) {
                // "1" asks for Alipay order info (handled as 1408) and "0" for WeChat parameters
                // (1409); the pay info is cached before either request so the result screen can
                // show it later.
                if (payWay.equals("1")) {
                    setPayInfo(order, totalPrice);
                    QRequest.aliPay(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    setPayInfo(order, totalPrice);
                    QRequest.wechatPay(orderId, callback);
                    showLoading("正在进行支付...");
                }
            }
        });
        // The dialog is only shown while the activity is not finishing, since showing it on a
        // closing activity can fail.
        if (!isFinishing())
            payWayDialog.show();
    }

    @Override
    public void onOrderRemindShip(final Order order) {
        DialogUtils.showAlert(this, "提醒发货", "确定提醒卖家发货吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                QRequest.remindShip(order.getOsid(), callback);
                dialogInterface.dismiss();
            }
        }).show();
    }

    @Override
    public void onOrderDelete(final Order order) {
        DialogUtils.showAlert(this, "删除订单", "确认删除该订单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.deleteOrder(order.getOsid(), callback);
                showLoading("正在删除...");
            }
        }).show();
    }

    @Override
    public void onOrderComment(Order order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        startActivityForResult(OrderAppraiseActivity.class, bundle, 8861);
    }

    @Override
    public void onOrderConfirmReceive(final Order order) {
        DialogUtils.showAlert(mContext, "确认收货", "是否确认收货？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                QRequest.sureOrder(order.getOsid(), callback);
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * A logged-in user with a shop sid of 0 gets customer service looked up by their own mid
     * (answered as 1223); otherwise the shop's mid is used to fetch the seller (1165).
     */
    @Override
    public void onContactBuyers(final Order order) {
        if (MainApplication.app.isLogin()) {
            if (order.getShop().getSid()==0) {
                QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                showLoading("获取客服...");
            }else{
                String mid=order.getShop().getMid();
                QRequest.userInfoOther(mid, callback);
                showLoading("获取卖家...");
            }

        } else {
            // A user who is not logged in is sent to InputPhoneActivity with request code 8885
            // instead of starting a chat.
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void checkItem(int position, String osid, Order o) {
        if(o.getIsrefund().equals("0")){
            Bundle bundle = new Bundle();
            if(o.getOsstatus().equals("1") | o.getOsstatus().equals("2") | o.getOsstatus().equals("3") | o.getOsstatus().equals("7") | o.getOsstatus().equals("8")){
                bundle.putString("osid", o.getOsid());
                bundle.putString("type", "1");
                startActivityForResult(OrderDetailTypeActivity.class, bundle, 8865);
            }else{
                bundle.putString("osid", o.getOsid());
                bundle.putString("type", "1");
                startActivityForResult(OrderDetailActivity.class, bundle, 8865);
            }
        }else if(o.getIsrefund().equals("1")){
            Bundle bundle=new Bundle();
            bundle.putString("omid",o.getOmid());
            startActivity(OrderRefundDetailActivity.class,bundle);
        }
    }

    /**
     * Stores the order's ordermain, omid and price as JSON under "cache_pay_info"; mHandler reads
     * this key when showing the payment outcome and clears it afterwards.
     */
    private void setPayInfo(Order order, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setAddress(order.getOrdermain());
        payInfo.setOrderId(order.getOmid());
        payInfo.setPrice(totalPrice);
        D.getInstance(this).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    /**
     * Start the Alipay payment with the given order info.
     */
    public void startAlipay(String orderInfo) {
        final String orderInfo1 = orderInfo;
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs here on a new thread and
        // sends its result map back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderListActivity.this);
                // 调用支付接口获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo1, true);

                Message msg = new Message();
                msg.what = ALIPAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each payment attempt.
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the pay info cached by setPayInfo on every message; the success and failure
            // branches pass its address, price and order id to OrderResultActivity.
            String info = D.getInstance(OrderListActivity.this).getString("cache_pay_info", "");
            PayInfo payInfo = getGson().fromJson(info, PayInfo.class);
            switch (msg.what) {
                case ALIPAY_SUCCESS:
                    OrderResultActivity.startIntent(OrderListActivity.this, "pay_success", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
                    D.getInstance(OrderListActivity.this).putString("cache_pay_info", "");
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    break;
                case ALIPAY_FAILED:
                    OrderResultActivity.startIntent(OrderListActivity.this, "pay_fail", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
                    D.getInstance(OrderListActivity.this).putString("cache_pay_info", "");
                    break;
                case ALIPAY_RESULT:
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // resultInfo is read here but not used below; only the status decides which
                    // branch runs.
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        T.showShort(OrderListActivity.this, "支付成功，跳转支付结果页...");
                        // After the toast, the outcome screen opens 600 ms later through a second
                        // message; only the success path also posts REFRESH_ORDER_NUM.
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        T.showShort(OrderListActivity.this, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismiss(payWayDialog);
    }
}
