/*
 * Shows a confirmation page for a purchase order and lets the user confirm, pay for or cancel it.
 * initView reads every order value from the launching intent's extras as strings. initData turns
 * those strings into labels, computes the cash reward and the count left after deduction, and
 * loads up to nine images. Confirming either opens PayWayDialog and then an Alipay or WeChat
 * payment, or sends a barter request when the reward is not cash. Server replies come back through
 * onSuccess keyed by request id, and Alipay results return through mHandler on the main thread.
 */
package com.zensadex.haha.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他物品购买页面
 */
public class ConfirmAddBuyNumActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.Lin_refresh)
    LinearLayout linRefresh;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_evaluate)
    TextView btnEvaluate;
    @BindView(R.id.deduct_buy_nums)
    TextView deductBuyNums;
    @BindView(R.id.surplus_buy_num)
    TextView surplusBuyNum;
    @BindView(R.id.deduct_buy_num)
    TextView deductBuyNum;
    @BindView(R.id.final_buy_num)
    TextView finalBuyNum;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.btn_confirm)
    ImageView btnConfirm;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    /**
     * These string fields are filled only in initView, each from the intent extra of its own key,
     * with "" when the key is missing.
     */
    private String orderId;
    private String pname;
    private String pimg;
    private String gname;
    private String reward;
    /**
     * The initial "0" is overwritten in initView, so a missing commission extra leaves this as "".
     */
    private String commission = "0";
    private String commission_item = "";
    private String gprice;
    private String buyNum = "0";
    private String orderPrice;
    private String goodNum;
    private String checkNum;
    private String goodDesc;
    private String imgs;
    /**
     * Remaining count after deduction: buyNum minus goodNum. A negative value blocks confirmation
     * in onClick.
     */
    private int num = 0;
    private String gender;
    /**
     * Cash reward total, used as the price passed to onOrderPay; it stays 0.0 when reward is not
     * "0".
     */
    private double moneyPay = 0.0;
    private String ordername;
    private String account_url;
    private String evaluate_url;
    private String buy_again;
    private String rejected;
    private IWXAPI api;

    /**
     * Set in onCreate to the newest instance of this activity and never cleared in this class.
     */
    public static ConfirmAddBuyNumActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_other_buy);
        instance = this;
    }

    @Override
    protected void initView() {
        // The API is registered here and again just before each WeChat payment request in
        // onSuccess.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Every value is read with a "" default, so the later equals calls have a non-null string
        // even for absent keys.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id", "");
        pname = bundle.getString("pname", "");
        pimg = bundle.getString("purl", "");
        gname = bundle.getString("goods_info", "");
        goodDesc = bundle.getString("good_des", "");
        imgs = bundle.getString("imgs", "");
        goodNum = bundle.getString("good_num", "");
        reward = bundle.getString("reward_type", "");
        commission = bundle.getString("commission", "");
        commission_item = bundle.getString("commission_item", "");
        checkNum = bundle.getString("check_num", "");
        gender = bundle.getString("gender", "");
        orderPrice = bundle.getString("order_money", "");
        gprice = bundle.getString("good_price", "");
        buyNum = bundle.getString("order_buy_num", "");
        ordername = bundle.getString("order_name", "");
        account_url = bundle.getString("account_url", "");
        evaluate_url = bundle.getString("evaluate_url", "");
        buy_again = bundle.getString("buy_again", "");
        rejected = bundle.getString("rejected", "");


        // The listeners are attached here because initListener only sets click handlers on bound
        // views.
        getCustomTitle().setCustomTitle("确认信息", true, null);
        initListener();
    }

    /**
     * Relies on the fields assigned in initView. Each numeric string (good_num, commission,
     * good_price, order_buy_num) goes through Integer.parseInt or Double.parseDouble, so an empty
     * or non-numeric value throws NumberFormatException.
     */
    @Override
    protected void initData() {
        //购买主体头像
        GlideLoader.setPortrait(this, pimg, platPic);
        //购买再战
        if (buy_again.equals("0")) {
            // buy_again "0", "1" or "2" shows exactly one of the three images and hides the other
            // two. Any other value leaves all three as the layout set them.
            buyAgainTen.setVisibility(View.VISIBLE);
            buyAgainTwenty.setVisibility(View.GONE);
            buyAgainThirty.setVisibility(View.GONE);
        } else if (buy_again.equals("1")) {
            buyAgainTen.setVisibility(View.GONE);
            buyAgainTwenty.setVisibility(View.VISIBLE);
            buyAgainThirty.setVisibility(View.GONE);
        } else if (buy_again.equals("2")) {
            buyAgainTen.setVisibility(View.GONE);
            buyAgainTwenty.setVisibility(View.GONE);
            buyAgainThirty.setVisibility(View.VISIBLE);
        }
        //性别
        if (gender.equals("0")) {
            // The gender markers follow the same pattern: "0", "1" or "2" shows one image, and
            // other values change nothing.
            sexMan.setVisibility(View.VISIBLE);
            sexWoman.setVisibility(View.GONE);
            sexNo.setVisibility(View.GONE);
        } else if (gender.equals("1")) {
            sexMan.setVisibility(View.GONE);
            sexWoman.setVisibility(View.VISIBLE);
            sexNo.setVisibility(View.GONE);
        } else if (gender.equals("2")) {
            sexMan.setVisibility(View.GONE);
            sexWoman.setVisibility(View.GONE);
            sexNo.setVisibility(View.VISIBLE);
        }

        //商品名称
        if (gname.length() > 9) {
            // Names longer than nine characters keep only the first seven plus "...". A
            // 12-character name becomes 10 characters, while names of 8 or 9 characters are shown
            // whole.
            gname = gname.substring(0, 7) + "...";
        }
        GoodsName.setText(gname);
        //商品数量
        goodsNum.setText(goodNum);

        //佣金
        if (reward.equals("0")) {
            // reward "0" is the cash case, where the commission is multiplied by the goods count
            // and charged. Any other value shows commission_item and a payable total of 0.
            moneyRewardImg.setVisibility(View.VISIBLE);
            thingsRewardImg.setVisibility(View.GONE);

            moneyReward.setText("￥" + commission + "*" + goodNum);
            // Example: goodNum "3" and commission "2.5" give 3 * 2.5 = 7.5, shown as "￥7.5" in
            // three places.
            moneyPay = Integer.parseInt(goodNum) * Double.parseDouble(commission);
            moneyRewardTotal.setText("￥" + String.valueOf(moneyPay));
            rewardPay.setText("￥" + String.valueOf(moneyPay));
            totalMoney.setText("￥" + String.valueOf(moneyPay));
        } else {
            moneyRewardImg.setVisibility(View.GONE);
            thingsRewardImg.setVisibility(View.VISIBLE);
            moneyReward.setText("￥" + commission_item + "*" + goodNum);
            moneyRewardTotal.setText("￥" + commission_item + "*" + goodNum);
            rewardPay.setText("￥" + String.valueOf(0));
            totalMoney.setText("￥" + String.valueOf(0));
        }

        //商品总价
        moneyGood.setText("￥" + gprice + "*" + goodNum);
        // Uses the same int-times-double product as the commission, so a price of "10" with 2
        // items shows "￥20.0".
        moneyGoodTotal.setText("￥" + String.valueOf(Integer.parseInt(goodNum) * Double.parseDouble(gprice)));
        //订单总价
        moneyTotal.setText(orderPrice);

        goodNumber.setText(goodNum);
        deductBuyNum.setText("本次求购" + goodNum + "件商品，需扣除" + goodNum + "次求购次数");
        surplusBuyNum.setText("账户剩余次数：" + buyNum + "次");
        deductBuyNums.setText("本次扣除：" + goodNum + "次");
        // Example: 5 counts left and 3 goods give 2. With 2 left and 3 goods the result is -1, and
        // confirm then shows the insufficient-count dialog.
        num = Integer.parseInt(buyNum) - Integer.parseInt(goodNum);
        finalBuyNum.setText("扣除后剩余：" + num + "次");


        // imgs holds a JSON array whose elements are parsed as Imgs, and only their URLs are used.
        List<Imgs> imgs1 = new Gson().fromJson(imgs, new TypeToken<List<Imgs>>() {
        }.getType());
        int size = imgs1.size();
        String[] arr = new String[size];

        for (int i = 0; i < imgs1.size(); i++) {
            arr[i] = imgs1.get(i).getUrl();
        }
        // Only sizes 1 to 9 fill the slots pic1 to pic9 in order. A list of 0 or more than 9
        // entries leaves every picture at its layout visibility.
        if (size == 1) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
        }
        if (size == 2) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
        }
        if (size == 3) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
        }
        if (size == 4) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
        }
        if (size == 5) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[4], pic5);
        }
        if (size == 6) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[5], pic6);
        }
        if (size == 7) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[6], pic7);
        }
        if (size == 8) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[6], pic7);
            pic8.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[7], pic8);
        }
        if (size == 9) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[6], pic7);
            pic8.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[7], pic8);
            pic9.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, arr[8], pic9);
        }


    }

    @BindView(R.id.pic9)
    ImageView pic9;
    @BindView(R.id.pic8)
    ImageView pic8;
    @BindView(R.id.pic7)
    ImageView pic7;
    @BindView(R.id.pic6)
    ImageView pic6;
    @BindView(R.id.pic5)
    ImageView pic5;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.good_num)
    TextView goodsNum;
    @BindView(R.id.good_name)
    TextView GoodsName;
    @BindView(R.id.need_veerif)
    ImageView needVerif;
    @BindView(R.id.buy_buy_num)
    LinearLayout buyBuyNum;
    @BindView(R.id.good_number)
    TextView goodNumber;
    @BindView(R.id.money_good_total)
    TextView moneyGoodTotal;
    @BindView(R.id.money_reward_total)
    TextView moneyRewardTotal;
    @BindView(R.id.reward_pay)
    TextView rewardPay;
    @BindView(R.id.plat_pic)
    ImageView platPic;
    @BindView(R.id.sex_man)
    ImageView sexMan;
    @BindView(R.id.sex_woman)
    ImageView sexWoman;
    @BindView(R.id.sex_no)
    ImageView sexNo;
    @BindView(R.id.buy_again_ten)
    ImageView buyAgainTen;
    @BindView(R.id.buy_again_twenty)
    ImageView buyAgainTwenty;
    @BindView(R.id.buy_again_thirty)
    ImageView buyAgainThirty;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.btn_see)
    TextView btnSee;
    @BindView(R.id.things_reward_img)
    ImageView thingsRewardImg;
    @BindView(R.id.money_reward_img)
    ImageView moneyRewardImg;
    @BindView(R.id.money_reward)
    TextView moneyReward;
    @BindView(R.id.money_good)
    TextView moneyGood;
    @BindView(R.id.money_total)
    TextView moneyTotal;

    /**
     * Every view that onClick handles is registered here with the activity as the single listener.
     */
    private void initListener() {
        btnConfirm.setOnClickListener(this);
        buyBuyNum.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSee.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnEvaluate.setOnClickListener(this);
        linRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler dispatches on view id. The confirm and cancel paths start network requests
        // whose replies arrive in onSuccess or onFailure.
        switch (v.getId()) {
            case R.id.btn_see:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", goodDesc);
                // The result for request code 1003 is not handled in onActivityResult, so
                // returning from the detail page changes nothing here.
                startActivityForResult(SeeDetailWebDesActivity.class, bundle1, 1003);
                break;
            case R.id.btn_account:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", account_url);
                startActivity(SeeDetailWebDesActivity.class, bundle2);
                break;
            case R.id.btn_evaluate:
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", evaluate_url);
                startActivity(SeeDetailWebDesActivity.class, bundle3);
                break;
            case R.id.Lin_refresh:
                // Re-reads the account's remaining count. The reply under id 2038 in onSuccess
                // updates the labels and num.
                QRequest.getBuyNum(callback);
                showLoading("正在查询，请稍后");
                break;
            case R.id.buy_buy_num:
                //购买求购次数
                Bundle bundle = new Bundle();
                bundle.putString("taocanis", "0");
                // After BuyMealActivity returns RESULT_OK for code 1002, onActivityResult
                // refreshes the remaining count.
                startActivityForResult(BuyMealActivity.class, bundle, 1002);
                break;
            case R.id.btn_confirm:
                // The count check comes first. With enough counts but an empty orderId, the click
                // does nothing.
                if (num < 0) {
                    Utils.showDialog(this, "您的求购次数不足，请购买求购次数！");
                } else if (!orderId.equals("")) {
                    if (reward.equals("0")) {
                        // Cash reward: the user picks a payment way for the amount moneyPay,
                        // formatted by String.valueOf, for example "7.5".
                        onOrderPay(orderId, String.valueOf(moneyPay));
                    } else {
                        showLoading("正在支付，请稍后");
                        // Non-cash reward: no payment dialog is shown, and the request goes
                        // straight to the server with a loading indicator.
                        QRequest.barterPay(orderId, callback);

                    }
                }
                break;
            case R.id.btn_cancel:
                // Cancelling asks the server to delete the order. A reply under id 2034 closes the
                // page, and a failure also closes it through onFailure.
                QRequest.delBuyNum(orderId, callback);
                showLoading("正在删除，请稍后");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1408:
                // The reply body for id 1408 is passed unchanged as the order string for the
                // Alipay SDK.
                startAlipay(data);
                break;
            case 1409:
                // The value "3" is stored in MainApplication before the WeChat request is sent.
                // The payment outcome itself is not handled in this class.
                MainApplication.app.setWxTz("3");
                JSONObject js = new JSONObject(data);
                if (null != api) {
                    api.registerApp("WX_APP_ID_PLACEHOLDER");
                    PayReq req = new PayReq();
                    // 微信分配的公众账号ID
                    req.appId = js.optString("appid");
                    Log.w("appId", req.appId);
                    // 微信支付分配的商户号
                    req.partnerId = js.optString("partnerid");
                    Log.w("partnerid", req.partnerId);
                    // 微信返回的支付交易会话ID
                    req.prepayId = js.optString("prepayid");
                    // 随机字符串
                    req.nonceStr = js.optString("noncestr");
                    // 时间戳
                    req.timeStamp = js.optString("timestamp");
                    Log.w("timeStamp", req.timeStamp);
                    // 固定值Sign=WXPay
                    req.packageValue = "Sign=WXPay";
                    Log.w("package", req.packageValue);
                    // 签名
                    req.sign = js.optString("sign");
                    // optString yields "" for absent fields, so a reply missing a key still builds
                    // a request. It is sent only when the WeChat app is installed; otherwise a
                    // dialog is shown.
                    boolean weChatBool = api.isWXAppInstalled();
                    if (weChatBool) {
                        api.sendReq(req);
                    } else {
                        Utils.showDialog(this, "请安装微信客户端");
                    }
                }
                break;
            case 2047:
                // Opens the success page and closes this one, so the user cannot return to the
                // paid order.
                startActivity(PaySuccess.class);
                finish();
                break;
            case 2034:
                finish();
                break;
            case 2038:
                Log.w(TAG, data);

                // The reply body is the new remaining count as plain text. Example: "10" with
                // goodNum "3" makes num 7, which allows confirmation again.
                surplusBuyNum.setText("账户剩余次数：" + data + "次");
                buyNum = data;
                num = Integer.parseInt(buyNum) - Integer.parseInt(goodNum);
                finalBuyNum.setText("扣除后剩余：" + num + "次");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        finish();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request code 1002 triggers a refresh of the remaining count.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    QRequest.getBuyNum(callback);
                    showLoading("正在查询，请稍后");
                    break;
            }
        }
    }

    private PayWayDialog payWayDialog;

    /**
     * The dialog reports the chosen way as a string: "1" starts Alipay and "0" starts WeChat, and
     * any other value does nothing. In both payment cases the order is cached before the request
     * goes out.
     */
    public void onOrderPay(final String orderId, final String totalPrice) {
        payWayDialog = new PayWayDialog(this, totalPrice, new PayWayDialog.OnPayListener() {
            @Override
            public void onPay(String payWay) {
                if (payWay.equals("1")) {
                    setPayInfo(orderId, totalPrice);
                    QRequest.aliPay(orderId, callback);
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    setPayInfo(orderId, totalPrice);
                    QRequest.wechatPay(orderId, callback);
                    showLoading("正在进行支付...");
                }
            }
        });
        // The dialog is not shown once the activity is finishing, which avoids attaching it to a
        // closing window.
        if (!isFinishing())
            payWayDialog.show();
    }

    /**
     * Serialises the order id and price to JSON under the key cache_pay_info. mHandler reads that
     * entry back and clears it after an Alipay result.
     */
    private void setPayInfo(String orderId, String totalPrice) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId(orderId);
        payInfo.setPrice(totalPrice);
        D.getInstance(this).putString("cache_pay_info", getGson().toJson(payInfo));
    }

    /**
     * 调起支付宝支付
     */
    public void startAlipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is then handed to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmAddBuyNumActivity.this);
                // The second argument asks the SDK to show its loading indicator while the payment
                // is set up.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending through mHandler moves the result back to the thread that created the
                // handler, which is the activity's main thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code for an Alipay result. The codes 0 and -1 are used by the delayed follow-up
     * messages.
     */
    private static final int SDK_PAY_FLAG = 3213;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cached order is read and parsed on every message, whatever its code.
            String data = D.getInstance(ConfirmAddBuyNumActivity.this).getString("cache_pay_info", "");
            PayInfo payInfo = getGson().fromJson(data, PayInfo.class);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(ConfirmAddBuyNumActivity.this, "支付成功，跳转支付结果页...");
                        // After the toast, the follow-up message 0 or -1 arrives 600 ms later and
                        // performs the navigation or cleanup.
                        mHandler.sendEmptyMessageDelayed(0, 600);
                    } else {
                        T.showShort(ConfirmAddBuyNumActivity.this, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(-1, 600);
                    }
                    break;
                }
                case 0:
                    // On success: open the result page, clear the cached order, post
                    // REFRESH_ORDER_NUM, then close this page.
                    startActivity(PaySuccess.class);
                    D.getInstance(ConfirmAddBuyNumActivity.this).putString("cache_pay_info", "");
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    finish();
                    break;

                case -1:
                    // On failure only the cached order is cleared, and the page stays open so the
                    // user can try again.
                    D.getInstance(ConfirmAddBuyNumActivity.this).putString("cache_pay_info", "");
                    break;
                default:
                    break;
            }
        }
    };


}
