/*
 * Shows the confirmation screen for one order and lets the user pay for it through Alipay or
 * WeChat Pay. initData reads the order id from the intent and requests the order; onSuccess then
 * fills the labels, totals and image grid, and stores the prices and links that onClick reads
 * later. The confirm button opens a PayWayDialog. The chosen way caches a PayInfo under
 * "cache_pay_info" and requests payment parameters. The reply either starts an Alipay PayTask on a
 * worker thread, which reports back through mHandler, or sends a WeChat PayReq.
 */
package com.zensadex.haha.activity.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.store.SeeDetailWebDesActivity;
import com.zensadex.haha.adapter.PayCapitalAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.BuyOrder;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCapitalActivity extends BaseActivity implements View.OnClickListener, PayCapitalAdapter.OnAddPicClickListener {
    /**
     * Set to each new activity in onCreate; onDestroy does not reset it, so it can still point at
     * a finished activity.
     */
    public static PayCapitalActivity instance;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.buy_again_ten)
    ImageView buyAgainTen;
    @BindView(R.id.buy_again_twenty)
    ImageView buyAgainTwenty;
    @BindView(R.id.buy_again_thirty)
    ImageView buyAgainThirty;
    @BindView(R.id.good_number)
    TextView goodNumber;
    @BindView(R.id.lv_pictures)
    RecyclerView lvPicture;
    @BindView(R.id.reward_pay)
    TextView rewardPay;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.btn_confirm)
    ImageView btnConfirm;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_evaluate)
    TextView btnEvaluate;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.money_total)
    TextView moneyTotal;
    @BindView(R.id.money_good_total)
    TextView moneyGoodTotal;
    @BindView(R.id.money_good)
    TextView moneyGood;
    @BindView(R.id.money_reward)
    TextView moneyReward;
    @BindView(R.id.money_reward_total)
    TextView moneyRewardTotal;
    @BindView(R.id.good_num)
    TextView goodsNum;
    @BindView(R.id.things_reward_img)
    ImageView thingsRewardImg;
    @BindView(R.id.money_reward_img)
    ImageView moneyRewardImg;
    @BindView(R.id.good_name)
    TextView GoodsName;
    @BindView(R.id.sex_no)
    ImageView sexNo;
    @BindView(R.id.sex_woman)
    ImageView sexWoman;
    @BindView(R.id.sex_man)
    ImageView sexMan;
    @BindView(R.id.need_veerif)
    ImageView needVerif;
    @BindView(R.id.plat_pic)
    ImageView platPic;
    @BindView(R.id.btn_see)
    TextView btnSee;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;

    /**
     * gprice, goodDesc, account_url and evaluate_url stay null until the order reply is parsed in
     * onSuccess, which is why the confirm branch checks gprice before use.
     */
    private String pid, imgs, gender, ordername, pname, goodNum, gname, pimg, gprice, evaluate_url, account_url,
            commission = "0", commission_item = "", buyNum = "0", orderPrice, goodDesc, reward, rejected;
    /**
     * Set in onSuccess as package_degree minus count, e.g. "10" and "4" give 6.
     */
    private int num = 0;
    /**
     * Reward total used in the grand total; only the cash-reward branch of onSuccess sets it, so
     * for item rewards it keeps its previous value, 0 at first.
     */
    private double moneyPay = 0;
    private PayCapitalAdapter selectorAdapter;
    private PayWayDialog payWayDialog;
    /**
     * The adapter holds this same list; onSuccess appends to it, so a second order reply would add
     * the pictures again.
     */
    private List<ImageSel> images = new ArrayList<>();
    private List<String> imagePaths = new ArrayList<>();
    private String checkNum;
    private String orderId;
    private IWXAPI api;


    /**
     * ALIPAY_RESULT carries the SDK result map, and the handler answers it with ALIPAY_SUCCESS or
     * ALIPAY_FAILED after a 600 ms delay.
     */
    private static final int ALIPAY_SUCCESS = 0;
    private static final int ALIPAY_FAILED = -1;

    private static final int ALIPAY_RESULT = 3213;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String info = D.getInstance(PayCapitalActivity.this).getString("cache_pay_info", "");
            PayInfo payInfo = getGson().fromJson(info, PayInfo.class);
            switch (msg.what) {
                case ALIPAY_RESULT:
                    // msg.obj is the map returned by PayTask.payV2 in startAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status string "9000" takes the success path; any other value,
                    // including null, counts as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(PayCapitalActivity.this, "支付成功，跳转支付结果页...");
                        // The 600 ms delay leaves the toast on screen before the follow-up message
                        // clears the cache.
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        T.showShort(PayCapitalActivity.this, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
                case ALIPAY_SUCCESS:
                    // Both outcomes clear the cached pay info; only success posts the refresh
                    // event and closes the screen, and it sets no activity result, unlike the back
                    // button.
                    D.getInstance(PayCapitalActivity.this).putString("cache_pay_info", "");
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    finish();
                    break;
                case ALIPAY_FAILED:
                    D.getInstance(PayCapitalActivity.this).putString("cache_pay_info", "");
                    break;

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_capital);
        instance = this;

    }

    @Override
    protected void initView() {
        // onSuccess checks api for null and registers the same app id again before it sends a pay
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        getCustomTitle().setCustomTitle("确认信息", true, null);
        // Nine-column vertical grid for the order pictures.
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 9, GridLayoutManager.VERTICAL, false));
        initListener();
    }

    private void initListener() {
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSee.setOnClickListener(this);
        btnTitleLeft.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnEvaluate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null, or this throws; a missing "order_id" gives "", which later
        // stops the confirm button from paying.
        orderId = getIntent().getExtras().getString("order_id", "");
        // The adapter is given the shared images list now, so the pictures appended in onSuccess
        // appear after the next setList.
        selectorAdapter = new PayCapitalAdapter(this, this, false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
        QRequest.payCapital(orderId, callback);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                Log.w(TAG, "按下了返回按键");
                // Back hands the order id to the caller as "result" with RESULT_OK before closing.
                Intent cartData = new Intent();
                cartData.putExtra("result", orderId);
                setResult(Activity.RESULT_OK, cartData);
                finish();
                break;
            case R.id.btn_see:  //跳转商品详情
                Bundle bundle1 = new Bundle();
                // goodDesc is still null if this is tapped before the order reply arrives; the
                // same holds for account_url and evaluate_url below.
                bundle1.putString("url", goodDesc);
                startActivityForResult(SeeDetailWebDesActivity.class, bundle1, 1003);
                break;
            case R.id.btn_account:  //接单登记
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", account_url);
                startActivity(SeeDetailWebDesActivity.class, bundle2);
                break;
            case R.id.btn_evaluate:  //默认好评
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", evaluate_url);
                startActivity(SeeDetailWebDesActivity.class, bundle3);
                break;
            case R.id.btn_confirm:  //购买，支付
                // gprice is passed through Double.parseDouble and back, so "12" becomes "12.0". A
                // tap before it has loaded does nothing.
                if (!orderId.equals("") && gprice != null) {
                    onOrderPay(orderId, String.valueOf(Double.parseDouble(gprice)));
                }
                break;
            case R.id.btn_cancel:  //减少商品数量
                // Sends the server request through the shared callback, then shows a loading
                // indicator while it waits.
                QRequest.delBuyNum(orderId, callback);
                showLoading("正在删除，请稍后");
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2048: // 订单返回
                android.util.Log.w(TAG, data);
                // Prices and counts arrive as strings and are parsed below; a count that isn't a
                // whole number, such as "4.0", makes Integer.parseInt throw.
                BuyOrder buyOrder = getGson().fromJson(data, BuyOrder.class);
                // 跳转和输入接单账号要用，直接获取link
                goodDesc = buyOrder.getDetail();
                account_url = buyOrder.getAccount_url();
                evaluate_url = buyOrder.getEvaluate_url();
                goodNum = buyOrder.getCount();
                commission = buyOrder.getCommission();
                commission_item = buyOrder.getCommission_item();
                gprice = buyOrder.getGprice();
                buyNum = buyOrder.getPackage_degree();
                orderPrice = buyOrder.getOrder_price();

                List<Imgs> is = buyOrder.getImg();
                List<String> urls = new ArrayList<>();
                List<ImgUrl> imgUrls = new ArrayList<>();
                for (int i = 0; i < is.size(); i++) {
                    android.util.Log.w(TAG + "url", "" + is.size());
                    android.util.Log.w(TAG + "url", is.get(i).getUrl());
                    urls.add(is.get(i).getUrl());
                    imgUrls.add(new ImgUrl(is.get(i).getUrl()));
                }
                // Appends to both imagePaths and images, then refreshes the adapter; when the
                // order has no pictures, nothing changes.
                if (urls.size() > 0) {
                    imagePaths.addAll(urls);
                    for (String path : urls) {
                        android.util.Log.w(TAG + "url", path);
                        images.add(new ImageSel("", path));
                    }
                    selectorAdapter.setList(images);
                }

                GlideLoader.setPortrait(this, buyOrder.getPimg(), platPic);
                String gname = buyOrder.getGname();
                // Names longer than nine characters are cut to their first seven plus "...", e.g.
                // a 12-character name shows as 7 characters and "..."; names of eight or nine
                // characters stay whole.
                if (gname.length() > 9) {
                    gname = gname.substring(0, 7) + "...";
                }
                GoodsName.setText(gname);

                // 性别图标
                if (buyOrder.getGender().equals("0")) {
                    // Gender "0" shows only sexMan, "1" only sexWoman and "2" only sexNo; any
                    // other value leaves all three icons as they were.
                    sexMan.setVisibility(View.VISIBLE);
                    sexWoman.setVisibility(View.GONE);
                    sexNo.setVisibility(View.GONE);
                } else if (buyOrder.getGender().equals("1")) {
                    sexMan.setVisibility(View.GONE);
                    sexWoman.setVisibility(View.VISIBLE);
                    sexNo.setVisibility(View.GONE);
                } else if (buyOrder.getGender().equals("2")) {
                    sexMan.setVisibility(View.GONE);
                    sexWoman.setVisibility(View.GONE);
                    sexNo.setVisibility(View.VISIBLE);
                }

                // 物品数量同步更改
                goodsNum.setText(buyOrder.getCount());

                // 订单表支付部分的数量，单价和总价原本存储的值
                if (buyOrder.getCommissiontype().equals("0")) { // 金钱单价
                    // Cash reward: commission "2.5" and count "4" give moneyPay 10.0, shown as
                    // "￥10.0", and the sum is added into moneyTotal below.
                    moneyRewardImg.setVisibility(View.VISIBLE);
                    thingsRewardImg.setVisibility(View.GONE);
                    moneyReward.setText("￥" + commission + "*" + goodNum);
                    moneyPay = Integer.parseInt(goodNum) * Double.parseDouble(commission);
                    moneyRewardTotal.setText("￥" + String.valueOf(moneyPay));
                    rewardPay.setText("￥" + gprice);
                } else {   // 物品体现
                    // Item reward: both labels show the item text times the count, and moneyPay is
                    // not updated, so the grand total adds its previous value.
                    moneyRewardImg.setVisibility(View.GONE);
                    thingsRewardImg.setVisibility(View.VISIBLE);
                    moneyReward.setText("￥" + commission_item + "*" + goodNum);
                    moneyRewardTotal.setText("￥" + commission_item + "*" + goodNum);
                    rewardPay.setText("￥" + gprice);
                }
                // 原价更改
                moneyGood.setText("￥" + gprice + "*" + goodNum);
                // Goods total is count times unit price, e.g. "4" and "12" give "￥48.0"; the grand
                // total below adds moneyPay to it.
                moneyGoodTotal.setText("￥" + String.valueOf(Integer.parseInt(goodNum) * Double.parseDouble(gprice)));
                // 总价更改
                moneyTotal.setText("￥" + String.valueOf(moneyPay + Integer.parseInt(goodNum) * Double.parseDouble(gprice)));
                // 总数
                goodNumber.setText(goodNum);

                num = Integer.parseInt(buyNum) - Integer.parseInt(goodNum);
                // Shows the unit price gprice, not the computed totals.
                totalMoney.setText("￥" + gprice);
                break;
            case 2049: //支付宝
                // The reply body is passed unchanged as the Alipay order string.
                startAlipay(data);
                break;
            case 2050://微信返回

                //微信支付回调所需标识
                MainApplication.app.setTaocanIs("0");
                MainApplication.app.setWxTz("2");

                // A malformed body makes new JSONObject throw a JSONException out of onSuccess;
                // optString gives "" for any missing key, and packageValue is always the fixed
                // "Sign=WXPay".
                final JSONObject js = new JSONObject(data);
                if (api != null) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    final PayReq req = new PayReq();
                    req.appId = js.optString("appid");
                    Log.w("appId", req.appId);
                    req.partnerId = js.optString("partnerid");
                    Log.w("partnerid", req.partnerId);
                    req.prepayId = js.optString("prepayid");
                    Log.w("prepay_id", req.prepayId);
                    req.nonceStr = js.optString("noncestr");
                    Log.w("nonceStr", req.nonceStr);
                    req.timeStamp = js.optString("timestamp");
                    Log.w("timeStamp", req.timeStamp);
                    req.packageValue = "Sign=WXPay";
                    Log.w("package", req.packageValue);
                    req.sign = js.optString("sign");
                    Log.w("paySign", req.sign);

                    // Without WeChat installed, a dialog is shown and no request is sent.
                    if (api.isWXAppInstalled()) {
                        api.sendReq(req);
                    } else {
                        Utils.showDialog(this, "请安装微信客户端");
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Shows the message for any failed request, whatever its id or code.
        showError(msg);
    }

    @Override
    public void onAddPicClick(int type, int positions) {

    }

    @Override
    public void onAddVideoClick(int type, int position) {

    }


    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //订单支付
    public void onOrderPay(final String orderId, final String totalPrice) {
        // Way "1" pays by Alipay and "0" by WeChat; any other value does nothing. Both write the
        // cache first, so it exists before any result comes back.
        payWayDialog = new PayWayDialog(PayCapitalActivity.this, totalPrice, new PayWayDialog.OnPayListener() {
            @Override
            public void onPay(String payWay) {
                if (payWay.equals("1")) {
                    setPayInfo(orderId, totalPrice);
                    QRequest.aliPayCapital(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    setPayInfo(orderId, totalPrice);
                    QRequest.wechatPayCapital(orderId, callback);
                    showLoading("正在进行支付...");
                }
            }
        });
        // Showing a dialog on a finishing activity would fail because its window is going away.
        if (!isFinishing()) {
            payWayDialog.show();
        }
    }

    /**
     * Overwrites any earlier cached entry, so only the latest attempt is kept.
     */
    private void setPayInfo(String orderId, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId(orderId);
        payInfo.setPrice(totalPrice);
        D.getInstance(this).putString("cache_pay_info", getGson().toJson(payInfo));
    }


    //阿里支付
    public void startAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result is
        // posted to mHandler for the main thread; the true argument asks the SDK to show its
        // loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayCapitalActivity.this);
                // 调用支付接口，获取支付结果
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
