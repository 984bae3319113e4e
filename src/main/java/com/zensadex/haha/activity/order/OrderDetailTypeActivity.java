/*
 * Shows the detail screen for one order. It requests the order by the osid from the launching
 * Intent, binds the returned Order to the receiver, store, goods and total views, and picks which
 * action buttons show from the osstatus and isrefund strings. Button taps send cancel, delete,
 * remind, confirm, chat or pay requests through QRequest with this activity as the callback, and
 * onSuccess, onFailure and onNetError handle the replies by request id. Before a pay request, a
 * PayInfo is cached under cache_pay_info. An Alipay reply runs PayTask on a worker thread and
 * returns through mHandler to OrderResultActivity, while a WeChat reply becomes a PayReq sent
 * through the IWXAPI created in initView.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.adapter.OrderListGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as the adapter's CheckInterface, so refund
 * and report taps on a good in the list come back to orderRefund and orderReport.
 */
public class OrderDetailTypeActivity extends BaseActivity implements View.OnClickListener ,OrderListGoodAdapter.CheckInterface{

    private static final String TAG = OrderDetailTypeActivity.class.getSimpleName();

    /**
     * Passed to both WXAPIFactory.createWXAPI and registerApp, and registered again in onSuccess
     * right before a WeChat PayReq is sent.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.layout_operation)
    RelativeLayout layoutOperation;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;

    @BindView(R.id.ly_store)
    LinearLayout lyStore;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.lv_good)
    MyRecyclerView lvGood;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.layout_center)
    LinearLayout layoutCenter;
    @BindView(R.id.tv_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_orange_button)
    TextView tvOrangeButton;
    @BindView(R.id.tv_refund_apply)
    TextView tvRefundApply;
    @BindView(R.id.tv_see_express)
    TextView tvSeeExpress;
    @BindView(R.id.tv_see_comment)
    TextView tvSeeComment;
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    @BindView(R.id.tv_to_ship)
    TextView tvToShip;

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Order id read from the launching Intent's extras in initView and used to request the detail
     * in initData.
     */
    private String osid;

    private OrderListGoodAdapter adapter;
    /**
     * Stays null until the detail reply is parsed; onClick ignores every tap while it is null, and
     * the dialog callbacks read it again only when the user confirms.
     */
    private Order order;

    /**
     * Built as a field, so it is tied to the thread that creates the activity, and messages posted
     * from the Alipay worker thread are handled there. Every message first reads the PayInfo JSON
     * that setPayInfo put under cache_pay_info. ALIPAY_RESULT only decides between success and
     * failure and re-posts. The two follow-up messages open OrderResultActivity with the cached
     * address, price and order id, then clear the cache.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String info = D.getInstance(mContext).getString("cache_pay_info", "");
            PayInfo payInfo = getGson().fromJson(info, PayInfo.class);
            switch (msg.what) {
                case ALIPAY_FAILED:
                    OrderResultActivity.startIntent(mContext, "pay_fail", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
                    clearPayInfo();
                    break;
                case ALIPAY_SUCCESS:
                    OrderResultActivity.startIntent(mContext, "pay_success", payInfo.getAddress(), payInfo.getPrice(), payInfo.getOrderId());
                    clearPayInfo();
                    break;

                case ALIPAY_RESULT:
                    // Map produced by payV2 in startAlipay; only its resultStatus decides the
                    // branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Status "9000" is taken as success; any other status, including a missing
                    // one, leads to the failure page.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        T.showShort(mContext, "支付成功，跳转支付结果页...");
                        // The re-post is delayed 600 ms after the toast, and it re-enters
                        // handleMessage, which reads the cached PayInfo again.
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        T.showShort(mContext, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detrail_type);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);
        // Precondition: the starting Intent must carry extras with an "osid" string, since
        // getExtras() returns null when there are none and this line would then throw.
        osid = getIntent().getExtras().getString("osid");
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();
        // api has to exist before a WeChat pay reply arrives; the 1409 branch in onSuccess does
        // nothing while it is null.
        registerWechatPay();
    }

    private void registerWechatPay() {
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);
    }

    private void initListener() {
        tvCancelOrder.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
        tvCopyOrderNum.setOnClickListener(this);
        tvOrangeButton.setOnClickListener(this);
        tvSeeExpress.setOnClickListener(this);
        tvCloseOrder.setOnClickListener(this);
        lyStore.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The reply is parsed and bound in onSuccess; the loading indicator is shown right after
        // the request is queued.
        QRequest.getOrderDetail(osid, callback);
        showLoading("");
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {
        // Example: with isrefund "0" and osstatus "2", the orange button is shown as 确认收货, cancel
        // and delete are hidden, and express is shown. With any isrefund other than "0", orange,
        // delete and express are hidden, and cancel still depends only on osstatus "0".
        tvOrangeButton.setText(orangeButtonText(order));
        setVisible(tvOrangeButton, orangeButton(order.getOsstatus(), order.getIsrefund()));
        setVisible(tvCancelOrder, cancelButton(order.getOsstatus()));
        setVisible(tvDeleteOrder, deleteButton(order.getOsstatus(), order.getIsrefund()));
        setVisible(tvSeeExpress, expressButton(order.getOsstatus(), order.getIsrefund()));
        // The last adapter argument is true for osstatus 1, 2 or 3 and false for every other
        // status.
        if (order.getOsstatus().equals("1")|order.getOsstatus().equals("2")|order.getOsstatus().equals("3")) {
            adapter = new OrderListGoodAdapter(lvGood, order.getGoods(), R.layout.item_good_order, true);
        } else {
            adapter = new OrderListGoodAdapter(lvGood, order.getGoods(), R.layout.item_good_order, false);
        }
        // Refund and report actions on a good call back into orderRefund and orderReport below.
        adapter.setCheckInterface(this);
        adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Good o, int position) {
                ShortVideoV3 videoV3 = new ShortVideoV3();
                // Tapping a good opens its short video; svid must be numeric text, since
                // Integer.parseInt throws on anything else, including null or an empty string.
                videoV3.setSvid(Integer.parseInt(o.getSvid()));
                VideoDetailActivity.startIntent(OrderDetailTypeActivity.this, videoV3);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
                return false;
            }
        });
        // The status icon and status text follow the same isrefund-then-osstatus switch as the
        // buttons.
        setOrderStatusLogo(order);
        tvOrderStatus.setText(orderStatus(order));
        tvReceiverName.setText("收货人：" + order.getOrdermain().getDeliveryname());
        tvReceiverPhone.setText(StringUtils.cutDownPhoneNum(order.getOrdermain().getDeliverytel()));
        tvReceiverAddress.setText(order.getOrdermain().getDeliveryaddress());
        tvStoreName.setText(order.getShop().getSname());
        // A shop with sid 0 gets the store_self icons and is handled the same way in onClick: no
        // store page opens, and contact goes through getService. Otherwise stype "0" and "1" share
        // the person logo and differ only in the type badge; any other stype leaves both images
        // unchanged.
        if (order.getShop().getSid() == 0) {
            ivStoreLogo.setImageResource(R.mipmap.store_self);
            ivStoreType.setImageResource(R.mipmap.store_type_self);
        } else {
            if (order.getShop().getStype().equals("0")) {
                ivStoreLogo.setImageResource(R.mipmap.store_person);
                ivStoreType.setImageResource(R.mipmap.store_type_person);
            } else if (order.getShop().getStype().equals("1")) {
                ivStoreLogo.setImageResource(R.mipmap.store_person);
                ivStoreType.setImageResource(R.mipmap.store_type_company);
            }
        }
        // Example: two goods with gshare 2 and 3 give 共计5件商品，合计：.
        tvTotalQuantity.setText("共计" + getCount(order)+"件商品，合计：");
        // Example: goods with goldprice "12.5" and "7.5" sum to 20.0, which Utils.getPrice
        // receives as the string "20.0".
        tvTotalPrice.setText(Utils.getPrice("" + getPrice(order)));
        tvOrderNum.setText("订单号：" + order.getOsid());
        tvOrderTime.setText("订单日期：" + DateUtils.stampToDateMinute(order.getCreatetime()));
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before the detail reply do nothing, because every branch below reads
        // order.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_store:
                // Only a shop with a non-zero sid opens StoreOtherActivity, which receives the
                // shop's mid and its sid as a string.
                if (order.getShop().getSid() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", order.getShop().getMid());
                    bundle.putString("sid", "" + order.getShop().getSid());
                    startActivity(StoreOtherActivity.class, bundle);
                }
                break;
            case R.id.tv_copy_order_num:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(order.getOsid());
                T.showShort(mContext, "订单号已复制");
                break;
            case R.id.tv_contact_service:
                // Logged-in users get a chat: with sid 0 the service info is requested with the
                // user's own mid, and any other shop has its seller requested by the shop's mid.
                // onSuccess then opens the chat from the GoodService or User reply. Users who are
                // not logged in go to InputPhoneActivity with request code 8885.
                if (MainApplication.app.isLogin()){
                    if (order.getShop().getSid() == 0){
                        QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                        showLoading("获取客服...");
                    }else {
                        String mid = order.getShop().getMid();
                        QRequest.userInfoOther(mid, callback);
                        showLoading("获取卖家...");
                    }
                }else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.tv_see_express:
                Bundle bundle = new Bundle();
                // ExpressActivity receives the whole Order as a Serializable under "order".
                bundle.putSerializable("order", order);
                startActivity(ExpressActivity.class, bundle);
                break;
            case R.id.tv_delete_order:
                // Nothing is sent until the dialog is confirmed, and the dialog is dismissed
                // before the request goes out.
                DialogUtils.showAlert(mContext, "删除订单", "确认删除该订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        QRequest.deleteOrder(order.getOsid(), callback);
                        showLoading("正在删除...");
                    }
                }).show();
                break;
            case R.id.tv_cancel_order:
                DialogUtils.showAlert(mContext, "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        QRequest.cancelOrder(order.getOsid(), callback);
                        showLoading("正在取消...");
                    }
                }).show();
                break;
            // Close sends the same cancelOrder request as cancel; only the loading text differs.
            case R.id.tv_close_order:
                DialogUtils.showAlert(mContext, "取消订单", "确认取消该订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        QRequest.cancelOrder(order.getOsid(), callback);
                        showLoading("正在关闭...");
                    }
                }).show();
                break;
            case R.id.tv_orange_button:
                // The action depends on osstatus: 0 pays, 1 reminds the seller, 2 confirms
                // receipt, 3 opens the appraisal screen with request code 8861, and any other
                // status does nothing. These branches match the labels orangeButtonText gives a
                // non-refund order.
                if (order.getOsstatus().equals("0")) {
                    // Payment uses omid, not the displayed osid, as the order id, and setPayInfo
                    // caches that same omid for the result screen.
                    final String orderId = order.getOmid();
                    payWayDialog = new PayWayDialog(mContext, "" + getPrice(order), new PayWayDialog.OnPayListener() {
                        @Override
                        public void onPay(String payWay) {
                            // "1" pays through Alipay and "0" through WeChat, and other values do
                            // nothing. The PayInfo is cached before the request so that the result
                            // screen and the failure handlers can find it.
                            if (payWay.equals("1")) {
                                setPayInfo(order, "" + getPrice(order));
                                QRequest.aliPay(orderId, callback);
                                showLoading("正在进行支付...");
                            } else if (payWay.equals("0")) {
                                setPayInfo(order, "" + getPrice(order));
                                QRequest.wechatPay(orderId, callback);
                                showLoading("正在进行支付...");
                            }
                        }
                    });
                    if (mContext != null) {
                        payWayDialog.show();
                    }
                } else if (order.getOsstatus().equals("1")) {
                    DialogUtils.showAlert(mContext, "提醒发货", "确定提醒卖家发货吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Remind and confirm send their request after the user confirms,
                            // without a loading indicator.
                            QRequest.remindShip(order.getOsid(), callback);
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else if (order.getOsstatus().equals("2")) {
                    DialogUtils.showAlert(mContext, "确认收货", "是否确认收货？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            QRequest.sureOrder(order.getOsid(), callback);
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else if (order.getOsstatus().equals("3")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("order", order);
                    startActivityForResult(OrderAppraiseActivity.class, bundle1, 8861);
                }
                break;
        }
    }

    /**
     * Handles replies by request id. 1146 parses and binds the Order, and 1147, 1148 and 1149
     * finish with RESULT_OK. 1165 and 1223 open a chat from a User or a GoodService, 1408 passes
     * the raw reply to startAlipay as its order string, and 1409 builds a WeChat PayReq.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1146:
                L.e(TAG, data);
                // Replaces the stored order, so later taps and dialogs act on the data from this
                // reply.
                order = getGson().fromJson(data, Order.class);
                bindData(order);
                break;
            case 1147:
                setResult(RESULT_OK);
                finish();
                break;
            case 1148:
                setResult(RESULT_OK);
                finish();
                break;
            case 1149:
                setResult(RESULT_OK);
                finish();
                break;
            case 1164:
                T.showShort(mContext, "已提醒卖家发货");
                break;
            case 1165:
                User otherUser = getGson().fromJson(data, User.class);
                String otherMid = otherUser.getMid();
                RongCloudEvent.startServiceChat(mContext, otherMid, otherUser.getMnickname(), otherUser.getMimg(), null);
                break;
            case 1223:
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
            case 1408:
                startAlipay(data);
                break;
            case 1409:
                // Each PayReq field is read from the reply JSON by its key, and optString yields
                // an empty string for a missing key. packageValue is the fixed "Sign=WXPay" rather
                // than a reply field.
                JSONObject js = new JSONObject(data);
                if (api != null) {
                    api.registerApp(WECHAT_APP_ID);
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
                    req.packageValue = "Sign=WXPay";
                    L.w("package", req.packageValue);
                    req.sign = js.optString("sign");
                    L.w("paySign", req.sign);
                    // If the WeChat app is not installed, only a toast is shown, and the cached
                    // PayInfo is left in place.
                    if (api.isWXAppInstalled()) {
                        api.sendReq(req);
                    } else {
                        T.showShort(mContext, "请安装微信客户端");
                    }
                }
                break;
        }
    }

    /**
     * Shows the error, and for 1408 and 1409, the two pay replies handled in onSuccess, also
     * clears the cached PayInfo so it is not reused.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        switch (id) {
            case 1408:
                clearPayInfo();
                break;
            case 1409:
                clearPayInfo();
                break;
        }
    }

    /**
     * Same clearing as onFailure, done after the network error is shown.
     */
    @Override
    public void onNetError(int id) {
        showNetError();
        switch (id) {
            case 1408:
                clearPayInfo();
                break;
            case 1409:
                clearPayInfo();
                break;
        }
    }

    /**
     * Hidden buttons use GONE, so they take no layout space.
     */
    private void setVisible(View view, boolean bool) {
        if (bool) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The orange button shows only for non-refund orders in status 0, 1, 2 or 3 (评价).
     */
    private boolean orangeButton(String omstatus, String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "0":
                case "1":
                case "2":
                case "3":
                    b = true;
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    private boolean detailButton(String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            b = false;
        } else {
            b = true;
        }

        return b;
    }

    /**
     * Sets the label only; whether the button shows comes from orangeButton. For isrefund "0",
     * statuses 0 to 2 get their own labels and every other status falls to 评价; any refund state
     * gives 查看详情.
     */
    private String orangeButtonText(Order order) {
        String s;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    s = "付款";
                    break;
                case "1":
                    s = "提醒发货";
                    break;
                case "2":
                    s = "确认收货";
                    break;
                default:
                    s = "评价";
                    break;
            }
        } else {
            s = "查看详情";
        }

        return s;
    }

    /**
     * Example: non-refund orders with osstatus 3, 4, 5, 7 or 8 show delete, while 0, 1, 2, 6 or
     * any refund state hide it.
     */
    private boolean deleteButton(String omstatus, String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "3":
                case "4":
                case "5":
                case "7":
                case "8":
                    b = true;
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Cancel ignores isrefund: only osstatus "0" shows it.
     */
    private boolean cancelButton(String omstatus) {
        return omstatus.equals("0");
    }

    /**
     * Express tracking shows for non-refund statuses 2, 3 and 4 only.
     */
    private boolean expressButton(String omstatus, String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "2":
                case "3":
                case "4":
                    b = true;
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Refund orders and unlisted statuses such as "6" get an empty label.
     */
    private String orderStatus(Order order) {
        String orderStatus;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    orderStatus = "等待买家付款";
                    break;
                case "1":
                    orderStatus = "等待卖家发货";
                    break;
                case "2":
                    orderStatus = "等待买家收货";
                    break;
                case "3":
                    orderStatus = "订单已签收";
                    break;
                case "4":
                    orderStatus = "买家已评价";
                    break;
                case "5":
                    orderStatus = "订单已取消";
                    break;
                case "7":
                    orderStatus = "已退款";
                    break;
                case "8":
                    orderStatus = "订单退款申请";
                    break;
                default:
                    orderStatus = "";
                    break;
            }
        } else {
            orderStatus = "";
        }

        return orderStatus;
    }

    /**
     * Adds gshare over all goods; an empty goods list gives 0.
     */
    public int getCount(Order order) {
        int counts = 0;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts += order.getGoods().get(i).getGshare();
        }
        return counts;
    }

    /**
     * Adds each good's goldprice once, with no factor for gshare. Double.parseDouble throws on
     * null or non-numeric text, and an empty list gives 0.0. Example: "0.1" plus "0.2" sums to
     * 0.30000000000000004 before Utils.getPrice formats it.
     */
    public double getPrice(Order order) {
        double counts = 0d;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts += Double.parseDouble(order.getGoods().get(i).getGoldprice());
        }
        return counts;
    }

    /**
     * Only non-refund orders with status 0 to 5 get an icon; in all other cases the image keeps
     * whatever it already showed.
     */
    private void setOrderStatusLogo(Order order) {
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
                    break;
                case "1":
                    ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
                    break;
                case "2":
                    ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
                    break;
                case "3":
                    ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
                    break;
                case "4":
                    ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
                    break;
                case "5":
                    ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
                    break;
            }
        }
    }

    /**
     * Called from the adapter; the good is passed under "goods", and a RESULT_OK for request 8862
     * closes this screen.
     */
    @Override
    public void orderRefund(Good good) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", good);
        L.e("**********2222", good + "***");
        startActivityForResult(OrderRefundApplyActivity.class, bundle, 8862);
    }

    /**
     * Same as orderRefund, but it opens OrderReportActivity with request code 8860.
     */
    @Override
    public void orderReport(Good good) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", good);
        L.e("**********2222", good + "***");
        startActivityForResult(OrderReportActivity.class, bundle, 8860);
    }

    /**
     * Passes RESULT_OK on and finishes only for RESULT_OK from 8861 (appraisal) or 8862 (refund
     * apply); any other code or result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8861:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 8862:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Rebuilt on each orange-button tap for status "0" and then shown.
     */
    private PayWayDialog payWayDialog;
    /**
     * Caches the ordermain as the address, the omid and the total as JSON under cache_pay_info;
     * mHandler reads it back once the Alipay result comes in.
     */
    private void setPayInfo(Order order, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setAddress(order.getOrdermain());
        payInfo.setOrderId(order.getOmid());
        payInfo.setPrice(totalPrice);
        D.getInstance(mContext).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    /**
     * Writes an empty string under the key rather than removing it. Called after the result page
     * opens and when either pay request fails.
     */
    private void clearPayInfo() {
        D.getInstance(mContext).putString("cache_pay_info", "");
    }

    /**
     * Message codes for mHandler: ALIPAY_RESULT carries the SDK result map, and the other two are
     * sent empty after a delay.
     */
    private static final int ALIPAY_RESULT = 3213;
    private static final int ALIPAY_SUCCESS = 0;
    private static final int ALIPAY_FAILED = -1;

    /**
     * Runs PayTask.payV2 on a new thread because it blocks until the payment ends. The result map
     * goes back to the activity's thread through mHandler as ALIPAY_RESULT.
     */
    public void startAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailTypeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Set in registerWechatPay from initView and read in the 1409 branch of onSuccess.
     */
    private IWXAPI api;
}
