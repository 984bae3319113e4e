/*
 * Confirms a purchase: it shows the goods and total passed in, picks a delivery address, submits
 * the order and starts WeChat Pay or Alipay. startIntent packs the stores, the total, the scids
 * and a type that selects one of three submit requests in onPay. initView unpacks these and
 * registers the WeChat API and an order-finish broadcast receiver. The address list comes from the
 * server through onSuccess and is kept in SaveInfo; getDefaultAddress then chooses the entry to
 * show and sets daid and checkedAddress, which the submit request and the cached pay info use.
 * Once an order id returns, the pay info is cached and a payment request sent; its reply either
 * launches the WeChat client or runs Alipay on a worker thread whose result comes back through
 * mHandler and opens the result screen.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.AddressAddActivity;
import com.zensadex.haha.adapter.OrderConfirmAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Ordermain;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.inter.OnOrderFinishListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.OnMessageReceiver;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener, PayWayDialog.OnPayListener, OnOrderFinishListener {

    /**
     * Message codes for mHandler: ALIPAY_RESULT carries the SDK's result map, and the other two
     * are sent 600 ms later to open the result screen.
     */
    private static final int ALIPAY_RESULT = 3213;
    private static final int ALIPAY_SUCCESS = 0;
    private static final int ALIPAY_FAILED = -1;


    @BindView(R.id.layout_no_address)
    RelativeLayout layoutNoAddress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.layout_modify_address)
    RelativeLayout layoutModifyAddress;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.lv_goods)
    MyRecyclerView lvGoods;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_calculate)
    TextView btnCalculate;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Id of the address currently bound; empty means none is chosen, which keeps onClick from
     * opening the pay dialog.
     */
    private String daid = "";
    /**
     * Set by onPay from the dialog; once an order id arrives, "1" leads to Alipay and "0" to
     * WeChat Pay, and any other value sends no payment request.
     */
    private String payWay = "";
    /**
     * "calculate_single", "calculate_cart" or "calculate_like" selects the submit request in
     * onPay; any other value submits nothing.
     */
    private String type = "";
    private String orderId;
    private String scids;
    private String totalPrice;

    private List<Address> addressList;
    private List<Store> stores;
    private boolean hasDefaultAddress = false;
    private Address checkedAddress;
    private PayWayDialog payWayDialog;
    private IWXAPI api;
    private OnMessageReceiver receiver;
    /**
     * Quantity of the first goods item of the first store. It is filled only for single orders and
     * posted with the submit events; otherwise it stays "0".
     */
    private String number = "0";
    /**
     * Delivery details built by setPayInfo and handed to the result screen after Alipay finishes.
     */
    private Ordermain addr;

    /**
     * The stores list is put into the bundle as Serializable by a cast, so the List implementation
     * passed in must itself be serializable.
     */
    public static void startIntent(Context context, List<Store> stores, String allPrice, String scids, String typePay) {
        Bundle bundle = new Bundle();
        bundle.putString("type", typePay);
        bundle.putSerializable("shop", (Serializable) stores);
        bundle.putString("allprice", allPrice);
        bundle.putString("scids",scids);
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_confirm), true, null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The defaults keep the later equals and isEmpty calls from meeting null when an extra
            // is missing; stores has no default and stays null if "shop" is absent, which initData
            // checks for.
            type = bundle.getString("type", "");
            stores = (List<Store>) bundle.getSerializable("shop");
            totalPrice = bundle.getString("allprice","0");
            scids = bundle.getString("scids","");
        }
        registerWechatPay();
        initListener();
    }

    private void registerWechatPay() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers the app id with the WeChat SDK before sendReq in the 1409 branch, which
        // registers it once more.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initListener() {
        receiver = new OnMessageReceiver(this);
        // The receiver calls onOrderFinish for this broadcast action, which closes the screen;
        // onDestroy unregisters it.
        registerReceiver(receiver, "com.zensadex.haha.ACTION_ORDER_FINISH");
        lvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        layoutAddress.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The address request goes out before the goods list is bound; its reply arrives later in
        // onSuccess.
        QRequest.addressList(callback);
        if (isListNotNull(stores)) {
            OrderConfirmAdapter adapter = new OrderConfirmAdapter(this, stores, type);
            lvGoods.setAdapter(adapter);
            tvTotalPrice.setText(Utils.getPriceWithUnit(totalPrice));
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindAddress(Address addr) {
        // Marks the address as checked and makes it the current daid; callers keep checkedAddress
        // in step themselves.
        addr.setCheck(true);
        tvReceiveName.setText(addr.getDaname());
        tvReceivePhone.setText(StringUtils.cutDownPhoneNum(addr.getDatel()));
        // getIsdefault must be non-null here; only "1" shows the default tag.
        if (addr.getIsdefault().equals("1")) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        tvReceiveAddress.setText(addr.getPname() + " " + addr.getCname() + " " + addr.getAname() + " " + addr.getDaaddress());
        daid = addr.getDaid();
        layoutModifyAddress.setVisibility(View.VISIBLE);
        layoutNoAddress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_calculate:
                // Without a bound address, a toast asks for one instead of opening the pay dialog.
                if (daid.isEmpty()) {
                    T.showShort(mContext, "请选择收货地址");
                } else {
                    payWayDialog = new PayWayDialog(mContext, totalPrice, this);
                    // The dialog is shown only while the activity is not finishing.
                    if (mContext != null && !isFinishing()) {
                        payWayDialog.show();
                    }
                }
                break;
            case R.id.layout_address:
                // With no address yet, opens the add-address screen (request 8873); otherwise
                // opens the chooser (request 8871) with the current address so it can mark that
                // entry.
                if (layoutNoAddress.getVisibility() == View.VISIBLE) {
                    bundle.putString("type", "add_address");
                    bundle.putString("in_type", "0");
                    startActivityForResult(AddressAddActivity.class, bundle, 8873);
                } else if (layoutModifyAddress.getVisibility() == View.VISIBLE) {
                    bundle.putSerializable("address_info",checkedAddress);
                    startActivityForResult(OrderChooseAddressActivity.class, bundle, 8871);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1403:

                List<Address> addressArr = getGson().fromJson(data, new TypeToken<List<Address>>() {
                }.getType());
                if (isListNotNull(addressArr)) {
                    SaveInfo.getInstance(mContext).setAddress(addressArr);
                    // The first saved address is bound at once, then getDefaultAddress(true)
                    // rebinds to a default entry if there is one, so the first entry stays shown
                    // only when none is marked default.
                    if (isListHasData(addressArr)) {
                        bindAddress(SaveInfo.getInstance(mContext).getAddress().get(0));
                    }
                    getDefaultAddress(true);
                }
                break;
            case 1209:
                // Ids 1209, 10014 and 1507 all carry the new order id in data; they differ only in
                // the event posted afterwards (single order, like order, or none).
                orderId = data;
                // The pay info is written to D under "cache_pay_info" before any payment request;
                // the Alipay result path clears it again.
                setPayInfo(); //缓存支付信息

                if (payWay.equals("1")) {
                    QRequest.aliPay(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    QRequest.wechatPay(orderId, callback);
                    showLoading("正在进行支付...");
                }

                AppEvent.post(AppEvent.Message.ORDER_SUBMIT_SINGLE, number);

                break;
            case 10014:
                orderId = data;
                setPayInfo(); //缓存支付信息

                if (payWay.equals("1")) {
                    QRequest.aliPay(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    QRequest.wechatPay(orderId, callback);
                    showLoading("正在进行支付...");
                }

                AppEvent.post(AppEvent.Message.ORDER_SUBMIT_LIKE, number);

                break;
            case 1507:
                orderId = data;
                setPayInfo(); //缓存支付信息

                if (payWay.equals("1")) {
                    QRequest.aliPay(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    QRequest.wechatPay(orderId, callback);
                    showLoading("正在进行支付...");
                }
                break;
            case 1409:
                // Id 1409 carries the WeChat Pay parameters as JSON; optString yields an empty
                // string for a missing key rather than throwing.
                final JSONObject js = new JSONObject(data);
                if (api != null) {

                    api.registerApp("YOUR_WECHAT_APP_ID");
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
                    // packageValue is a fixed string and is not taken from the response.
                    req.packageValue = "Sign=WXPay";
                    L.w("package", req.packageValue);
                    req.sign = js.optString("sign");
                    L.w("paySign", req.sign);
                    // If the WeChat client is not installed, the request is not sent and only a
                    // toast is shown.
                    if (api.isWXAppInstalled()) {
                        api.sendReq(req);
                    } else {
                        T.showShort(mContext, "请安装微信客户端");
                    }

                }

                break;
            case 1408:
                //支付操作
                startAlipay(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // A failure for any request id only reports the message; daid, payWay and orderId keep
        // their values.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * With isInit true, binds the entry whose isdefault is "1", or else the first entry with the
     * default tag hidden. With false, binds the entry whose daid matches the current daid, or else
     * the first one. Entries that are not bound are left unchecked, the panels switch on whether
     * the list has data, and the list is written back to SaveInfo. E.g. daids "3","7" with daid
     * "7": false mode binds "7" and unchecks "3".
     */
    private void getDefaultAddress(boolean isInit) {
        if (isInit) {
            hasDefaultAddress = false;
            addressList = SaveInfo.getInstance(mContext).getAddress();
            if (isListHasData(addressList)) {
                for (Address addr : addressList) {
                    addr.setCheck(false);
                    // Every default entry is bound in turn, so if several carry "1" the last one
                    // is displayed and kept in checkedAddress.
                    if (addr.getIsdefault().equals("1")) {
                        hasDefaultAddress = true;
                        bindAddress(addr);
                        checkedAddress = addr;
                    }
                }
                if (!hasDefaultAddress) {
                    bindAddress(addressList.get(0));
                    tvDefault.setVisibility(View.GONE);
                    checkedAddress = addressList.get(0);
                }
                layoutModifyAddress.setVisibility(View.VISIBLE);
                layoutNoAddress.setVisibility(View.GONE);
            } else {
                layoutModifyAddress.setVisibility(View.GONE);
                layoutNoAddress.setVisibility(View.VISIBLE);
            }
            SaveInfo.getInstance(mContext).setAddress(addressList);
        } else {
            addressList = SaveInfo.getInstance(mContext).getAddress();
            L.d(TAG, addressList.toString());
            boolean hasChooseId = false;
            if (isListHasData(addressList)) {
                for (Address addr : addressList) {
                    if (addr.getDaid().equals(daid)) {
                        bindAddress(addr);
                        hasChooseId = true;
                        checkedAddress = addr;
                    } else {
                        addr.setCheck(false);
                    }
                }

                // If the chosen daid is no longer in the saved list, the first entry is bound
                // instead.
                if (!hasChooseId) {
                    bindAddress(addressList.get(0));
                    tvDefault.setVisibility(View.GONE);
                    checkedAddress = addressList.get(0);
                }

                layoutNoAddress.setVisibility(View.GONE);
                layoutModifyAddress.setVisibility(View.VISIBLE);
            } else {
                layoutNoAddress.setVisibility(View.VISIBLE);
                layoutModifyAddress.setVisibility(View.GONE);
            }
            SaveInfo.getInstance(mContext).setAddress(addressList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8871:
                if (resultCode == Activity.RESULT_OK) {
                    // The chooser returns only a daid, and getDefaultAddress(false) finds it in
                    // the list SaveInfo holds, which the chooser refreshed. A cancelled pick still
                    // repeats the lookup with the old daid, so changes made through the chooser's
                    // manage screen show here.
                    daid = data.getStringExtra("daid");
                    getDefaultAddress(false);
                } else {
                    L.d(TAG, "requestCode：" + requestCode + "  resultCode：" + resultCode);
                    L.d(TAG, "daid：" + daid);
                    getDefaultAddress(false);
                }

                break;
            case 8873:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful add reloads the addresses from the server; the reply
                    // rebinds them through onSuccess.
                    QRequest.addressList(callback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The new intent must carry an "address" extra; it replaces the bound address directly
            // without touching SaveInfo.
            checkedAddress = (Address) intent.getExtras().getSerializable("address");
            
            bindAddress(checkedAddress);
        }
    }

    @Override
    public void onPay(String payWay) {
        this.payWay = payWay;

        if (type.equals("calculate_single")) {
            // Single orders take the quantity from the first goods item of the first store; the
            // cart request, unlike the other two, sends no payWay.
            Store store = stores.get(0);
            number = store.getGoods().get(0).getNumber();
            QRequest.submitOrderSingle(scids, number, daid, payWay, callback);
            showLoading("提交订单...");
        } else if (type.equals("calculate_cart")) {
            QRequest.shopCartOrder(scids, daid, callback);
            showLoading("提交订单...");
        } else if (type.equals("calculate_like")) {
            QRequest.myLikeOrder(daid, payWay, callback);
            showLoading("提交订单...");
        }

    }

    private void setPayInfo() {
        addr = new Ordermain();
        // Reads checkedAddress, which is set whenever an address has been bound through
        // getDefaultAddress or onNewIntent.
        addr.setDeliveryaddress(checkedAddress.getPname() + " " + checkedAddress.getCname() + " " + checkedAddress.getAname() + " " + checkedAddress.getDaaddress());
        addr.setDeliverytel(checkedAddress.getDatel());
        addr.setDeliveryname(checkedAddress.getDaname());
        PayInfo payInfo = new PayInfo();
        payInfo.setAddress(addr);
        payInfo.setOrderId(orderId);
        // The price is read from the displayed text, so it carries the formatting added by
        // getPriceWithUnit.
        payInfo.setPrice(tvTotalPrice.getText().toString());
        D.getInstance(mContext).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    @Override
    public void onOrderFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initListener.
        unregisterReceiver(receiver);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value of getResult is discarded; only the status decides the
                    // branch.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; any other status, including null,
                    // takes the failure path.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(mContext, "支付成功，跳转支付结果页...");
                        // The 600 ms delay lets the toast appear before the result screen opens
                        // and this screen finishes.
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        T.showShort(mContext, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
                case ALIPAY_SUCCESS:
                    OrderResultActivity.startIntent(mContext, "pay_success", addr, tvTotalPrice.getText().toString(), orderId);
                    // The cached pay info is cleared on both outcomes, since addr, the price and
                    // orderId are passed straight to the result screen.
                    D.getInstance(mContext).putString("cache_pay_info", "");
                    finish();
                    break;
                case ALIPAY_FAILED:
                    OrderResultActivity.startIntent(mContext, "pay_fail", addr, tvTotalPrice.getText().toString(), orderId);
                    D.getInstance(mContext).putString("cache_pay_info", "");
                    finish();
                    break;
            }
        }
    };

    /**
     * payV2 blocks while the Alipay flow runs, so it is called on a new thread, and its result map
     * is posted back through mHandler as ALIPAY_RESULT.
     */
    public void startAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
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
}
