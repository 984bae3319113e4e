/*
 * Shows a list of packages for purchase, lets the user pick one and pays for it through WeChat or
 * Alipay. Pulling to refresh requests the list, and so does starting the screen or tapping an
 * item. onSuccess then handles each network response by id: 2024 rebuilds the list, 2032 opens the
 * pay-way dialog for the created order, and 2036 launches the chosen payment. The selection is
 * kept in paid, price and mPosition, and the chosen channel in payment, so buying must follow an
 * item tap and the payment response must follow a dialog choice. Alipay results come back from a
 * worker thread through mHandler, which finishes the screen on success.
 */
package com.zensadex.haha.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.zensadex.haha.adapter.MealAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Meal;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMealActivity extends BaseActivity implements View.OnClickListener, MealAdapter.OnAddressOperationListener, OnItemClickListener<Meal> {

    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;

    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.money_total)
    TextView moneyTotal;


    /**
     * Id of the selected package, set by onItemClick; check() refuses to buy while it is still
     * empty.
     */
    private String paid = "";//套餐id


    private MealAdapter adapter;

    private PayWayDialog payWayDialog;

    private List<Meal> meals;


    /**
     * Real price of the selected package, handed to the pay-way dialog when the order response
     * arrives.
     */
    private String price = "";
    /**
     * Set to "0" or "1" by the pay-way dialog before the payment request, then read in the 2036
     * branch to choose between WeChat and Alipay.
     */
    private String payment = "";//支付类型


    /**************
     * 微信支付 start
     ********************/

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信支付API
     */
    private IWXAPI api;

    /**
     * Message codes for mHandler: the first carries the Alipay result map, and the other two
     * follow 600 ms later as empty messages that act on the outcome.
     */
    private static final int ALIPAY_RESULT = 3213;//阿里支付结果
    private static final int ALIPAY_SUCCESS = 0;//阿里支付后成功回调
    private static final int ALIPAY_FAILED = -1;//阿里支付后失败回调

    /**
     * Index of the selected package; -1 means none, so no row is marked chosen until the user taps
     * one.
     */
    private int mPosition = -1;
    /**
     * Read from the launching intent and also stored on MainApplication, where mHandler reads it
     * back after a successful Alipay payment to decide whether to open StoresActivity.
     */
    private String taocanIs = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_buy_meal);
    }

    @Override
    protected void initView() {
        // Created and registered here so the 2036 branch can send a PayReq; it is registered again
        // just before sending.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        getCustomTitle().setCustomTitle("购买套餐", true, null);
        // getExtras() must not be null, so this activity has to be started with at least one
        // extra.
        taocanIs = getIntent().getExtras().getString("taocanis", "");
        MainApplication.app.setTaocanIs(taocanIs);
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setOnRefreshListener(refreshListener);

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // An empty adapter is attached at first; onSuccess replaces it with a new one each time
        // the list loads.
        adapter = new MealAdapter(this, new ArrayList<Meal>());
        adapter.setOnAddressOperationListener(this);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnItemClickListener(this);
        lvGood.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        btnBuy.setOnClickListener(this);
        btnTitleLeft.setOnClickListener(this);

        // Starts the first list load through the same listener that a pull gesture uses.
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * 刷新监听器
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reply is handled in onSuccess under id 2024, or in onFailure and onNetError,
            // which stop the spinner.
            QRequest.packList("a", callback);

        }


    };

    @SuppressLint("SetTextI18n")
    private void bindData(Order order) {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_title_left:
                setResult(RESULT_OK);
                finish();
                break;
            //立即购买
            case R.id.btn_buy:
                // Requests the order only when a package has been chosen; the reply arrives as id
                // 2032 and its data is passed to onOrderPay.
                if (check())
                    QRequest.buyPack(paid, callback);
                break;

        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            //获取套餐列表
            case 2024://套餐列表
                Log.w(TAG + "套餐列表", data);
                // Each load builds a new adapter with the same footers and listeners, fills it
                // with the parsed meals and ends loading on it.
                meals = getGson().fromJson(data, new TypeToken<List<Meal>>() {
                }.getType());
                if (isListNotNull(meals)) {
                    adapter = new MealAdapter(this, new ArrayList<Meal>());
                    adapter.setOnAddressOperationListener(this);
                    adapter.setLoadingView(R.layout.abs_footer_loading);
                    adapter.setLoadEndView(R.layout.abs_footer_end);
                    adapter.setLoadFailedView(R.layout.abs_footer_failed);
                    adapter.setOnItemClickListener(this);
                    lvGood.setAdapter(adapter);
                    tvNoData.setVisibility(View.GONE);


                    adapter.setNewData(meals);
                    adapter.loadEnd();

                    // Applies the selection again after a reload: with mPosition = 1 and three
                    // meals, only the second gets choose = true; with -1, none do.
                    for (int i = 0; i < meals.size(); i++) {
                        if (mPosition == i) {
                            meals.get(i).setChoose(true);
                        } else {
                            meals.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // When the parsed list fails isListNotNull, the no-data text is shown and the
                    // earlier adapter stays in place.
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
            //选择支付方式
            case 2032:
                // The response data goes to the dialog as the order id, together with the price
                // saved when the item was tapped.
                onOrderPay(data, price);
                break;
            //支付信息回调
            case 2036:
                Log.w(TAG, data);
                //微信支付
                if (payment == "0") {
                    MainApplication.app.setWxTz("0");
                    // Builds the PayReq from the server's JSON fields; optString gives an empty
                    // string for any missing field, and the package value is fixed.
                    JSONObject js = new JSONObject(data);
                    if (api != null) {
                        //去注册微信
                        api.registerApp(WX_APP_ID);
                        PayReq req = new PayReq();
                        req.appId = js.optString("appid");
                        Log.w("appId", req.appId);
                        req.partnerId = js.optString("partnerid");
                        Log.w("partnerid", req.partnerId);
                        req.prepayId = js.optString("prepayid");
                        Log.w("prepay_id", req.prepayId);
                        req.nonceStr = js.optString("noncestr");
                        Log.w("noncetr", req.nonceStr);
                        req.timeStamp = js.optString("timestamp");
                        Log.w("timetamp", req.timeStamp);
                        req.packageValue = "Sign=WXPay";
                        Log.w("package", req.packageValue);
                        req.sign = js.optString("sign");
                        Log.w("paySign", req.sign);
                        Log.e("微信支付", req.checkArgs() + "");
                        // Without the WeChat app installed, a dialog asks the user to install it
                        // instead of sending the request.
                        if (api.isWXAppInstalled()) {
                            api.sendReq(req);
                        } else {
                            Utils.showDialog(this, "请安装微信客户端");
                        }
                    }
                } else {
                    // Any other payment value treats the response data as the Alipay order string.
                    startAlipay(data);
                }

                break;
        }
        // Runs for every id, including the two payment responses.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        refreshLayout.stopRefresh();
        // Only a failed list load switches the adapter footer to the failed view.
        if (id == 2024) {
            loadFailed(adapter);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
        if (id == 2024) {
            loadFailed(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8872:
                QRequest.addressList(callback);
                break;
            case 8873:
                QRequest.addressList(callback);
                break;
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Meal meal, int position) {
        // Stores the selection and reloads the list so that onSuccess can mark the chosen row from
        // mPosition; the total shows the price followed by the yuan sign.
        mPosition = position;

        refreshLayout.startRefresh(refreshListener);
        moneyTotal.setText(meal.getParealprice() + "元");
        paid = meal.getPaid();
        price = meal.getParealprice();
        showLoading("正在请求，请稍后");
    }

    public void onOrderPay(final String orderId, final String totalPrice) {
        // Both choices first cache a PayInfo with the order id and price, then record the channel
        // in payment and request payment data, which returns as id 2036.
        payWayDialog = new PayWayDialog(this, totalPrice, new PayWayDialog.OnPayListener() {
            @Override
            public void onPay(String payWay) {
                if (payWay.equals("1")) {//支付宝
                    setPayInfo(orderId, totalPrice);
                    payment = "1";
                    QRequest.payOrderAli(orderId, "1", payment, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {//微信
                    setPayInfo(orderId, totalPrice);
                    payment = "0";
                    QRequest.payOrderWx(orderId, "1", payment, callback);
                    showLoading("正在进行支付...");
                }
            }
        });

        // Shows the dialog only while the activity is not finishing, since the response may arrive
        // after the user has left.
        if (!isFinishing()) {
            payWayDialog.show();
        }
    }

    /**
     * 设置PayInfo
     *
     * @param orderId    订单编号
     * @param totalPrice 订单价格
     */
    private void setPayInfo(String orderId, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId(orderId);
        payInfo.setPrice(totalPrice);
        //保存在本地
        D.getInstance(BuyMealActivity.this).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    /**************
     * 支付宝支付 start
     ********************/

    public void startAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread and hands the
        // result map to mHandler on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyMealActivity.this);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            String info = D.getInstance(BuyMealActivity.this).getString("cache_pay_info", "");
            PayInfo info1 = getGson().fromJson(info, PayInfo.class);
            switch (msg.what) {
                //支付宝支付结果
                case ALIPAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success; the toast appears at once and the
                    // outcome message follows 600 ms later on this same handler.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(BuyMealActivity.this, "支付成功，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        T.showShort(BuyMealActivity.this, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
                case ALIPAY_SUCCESS:

                    // On success the cache is cleared and an order-count refresh event is posted;
                    // StoresActivity opens only when the stored flag is "1", and then this screen
                    // closes with RESULT_OK.
                    D.getInstance(BuyMealActivity.this).putString("cache_pay_info", "");
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    if ("1".equals(MainApplication.app.getTaocanIs())) {
                        startActivity(StoresActivity.class);
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
                case ALIPAY_FAILED:
                    D.getInstance(BuyMealActivity.this).putString("cache_pay_info", "");
                    break;
            }
        }
    };

    /**************
     * 支付宝支付 end
     ********************/

    /**
     * 判断是否已选择套餐
     *
     * @return 已选择返回true
     */
    public boolean check() {
        // Shows a dialog and returns false while no package is selected, so no order request is
        // sent.
        boolean flag = true;
        if (paid.equals("")) {
            flag = false;
            Utils.showDialog(BuyMealActivity.this, "您还没有选择套餐");
        }

        return flag;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key works like the title back button: it reports RESULT_OK and finishes, then
        // returns false instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
