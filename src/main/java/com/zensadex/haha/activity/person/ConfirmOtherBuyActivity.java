/*
 * Shows a confirmation screen for an order whose details arrive as Intent extras, and lets the
 * user pay for it, refresh or top up a purchase-count balance, open linked web pages, or cancel
 * it. initView copies the extras into string fields and wires the click listeners, and initData
 * renders those fields and computes the cash reward and the count left after deduction. Confirming
 * either opens a pay-way dialog that routes to Alipay or WeChat through server requests (cash
 * reward, type "0") or sends a barter-pay request (item reward). Server replies come back through
 * onSuccess, keyed by request id. The Alipay result travels from a worker thread back to the main
 * thread through mHandler.
 */
package com.zensadex.haha.activity.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.BuyReleaseActivity;
import com.zensadex.haha.activity.store.BuyMealActivity;
import com.zensadex.haha.activity.store.PaySuccess;
import com.zensadex.haha.activity.store.SeeDetailWebDesActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.bean.PayResult;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.dialog.PayWayDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确定下级订单的信息
 */

public class ConfirmOtherBuyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate and never cleared in this class, so it points at the most recently
     * created screen.
     */
    public static ConfirmOtherBuyActivity instance;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.plat_pic)
    ImageView platPic;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic5)
    ImageView pic5;
    @BindView(R.id.pic6)
    ImageView pic6;
    @BindView(R.id.pic7)
    ImageView pic7;
    @BindView(R.id.pic8)
    ImageView pic8;
    @BindView(R.id.pic9)
    ImageView pic9;
    @BindView(R.id.good_name)
    TextView GoodsName;
    @BindView(R.id.good_num)
    TextView goodsNum;
    @BindView(R.id.money_reward)
    TextView moneyReward;
    @BindView(R.id.money_reward_img)
    ImageView moneyRewardImg;
    @BindView(R.id.things_reward_img)
    ImageView thingsRewardImg;
    @BindView(R.id.money_reward_total)
    TextView moneyRewardTotal;
    @BindView(R.id.money_good)
    TextView moneyGood;
    @BindView(R.id.money_good_total)
    TextView moneyGoodTotal;
    @BindView(R.id.money_total)
    TextView moneyTotal;
    @BindView(R.id.good_number)
    TextView goodNumber;
    @BindView(R.id.deduct_buy_num)
    TextView deductBuyNum;
    @BindView(R.id.btn_confirm)
    ImageView btnConfirm;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.reward_pay)
    TextView rewardPay;
    @BindView(R.id.deduct_buy_nums)
    TextView deductBuyNums;
    @BindView(R.id.btn_see)
    TextView btnSee;
    @BindView(R.id.buy_buy_num)
    LinearLayout buyBuyNum;
    @BindView(R.id.surplus_buy_num)
    TextView surplusBuyNum;
    @BindView(R.id.final_buy_num)
    TextView finalBuyNum;
    @BindView(R.id.btn_account)
    TextView btnAccount;
    @BindView(R.id.btn_evaluate)
    TextView btnEvaluate;
    @BindView(R.id.buy_again_ten)
    ImageView buyAgainTen;
    @BindView(R.id.buy_again_twenty)
    ImageView buyAgainTwenty;
    @BindView(R.id.buy_again_thirty)
    ImageView buyAgainThirty;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.Lin_refresh)
    LinearLayout linRefresh;
    @BindView(R.id.sex_man)
    ImageView sexMan;
    @BindView(R.id.sex_woman)
    ImageView sexWoman;
    @BindView(R.id.sex_no)
    ImageView sexNo;
    @BindView(R.id.need_veerif)
    ImageView needVerif;


    /**
     * Every String field from here down to rejected is filled from Intent extras in initView and
     * read later by initData and onClick.
     */
    private String orderId;
    private String pid;
    private String pname;
    private String pimg;
    private String gname;
    private String goodDesc;
    private String imgs;
    private String reward;
    private String goodNum;
    /**
     * The "0" initializer is overwritten in initView, where a missing extra yields "" instead.
     */
    private String commission = "0";
    private String commission_item = "";
    private String gender;
    private String ordername;
    private String checkNum;
    private String buyNum = "0";
    private String orderPrice;
    private String gprice;
    /**
     * Remaining purchase count after this order, buyNum minus goodNum. A negative value makes the
     * confirm button show a dialog instead of paying.
     */
    private int num = 0;
    private String account_url;
    private String evaluate_url;
    private String buy_again;
    private String rejected;
    /**
     * Cash reward total, goodNum times commission. It is computed only when reward is "0" and
     * becomes the price passed to the pay-way dialog.
     */
    private double moneyPay = 0.0;
    private PayWayDialog payWayDialog;

    /**
     * Message codes for mHandler. ALIPAY_RESULT carries the SDK result map, and the success and
     * failed codes are posted from it with a delay.
     */
    private static final int ALIPAY_RESULT = 3213;//支付宝支付返回的结果
    private static final int ALIPAY_SUCCESS = 0;//支付宝支付成功
    private static final int ALIPAY_FAILED = -1;//支付宝支付失败

    private IWXAPI api;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the order JSON that setPayInfo stored just before a payment request was sent.
            String info = D.getInstance(ConfirmOtherBuyActivity.this).getString("cache_pay_info", "");
            final PayInfo pay = getGson().fromJson(info, PayInfo.class);

            switch (msg.what) {
                // On success it closes BuyReleaseActivity through that class's static instance,
                // opens PaySuccess with request code 8004, clears the cached pay info, broadcasts
                // an order-count refresh and finishes this screen.
                case ALIPAY_SUCCESS:
                    BuyReleaseActivity.instance.finish();
                    startActivityForResult(PaySuccess.class, 8004);
                    D.getInstance(ConfirmOtherBuyActivity.this).putString("cache_pay_info", "");
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    ConfirmOtherBuyActivity.this.finish();
                    break;
                case ALIPAY_FAILED:
                    // A failed payment only clears the cache, so the screen stays open and the
                    // user can confirm again.
                    D.getInstance(ConfirmOtherBuyActivity.this).putString("cache_pay_info", "");
                    break;
                case ALIPAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        T.showShort(ConfirmOtherBuyActivity.this, "支付成功，跳转支付结果页...");
                        // The 600 ms delay leaves the toast visible before the success branch
                        // closes this screen.
                        mHandler.sendEmptyMessageDelayed(ALIPAY_SUCCESS, 600);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        T.showShort(ConfirmOtherBuyActivity.this, "支付失败，跳转支付结果页...");
                        mHandler.sendEmptyMessageDelayed(ALIPAY_FAILED, 600);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_other_buy);
        instance = this;
    }

    @Override
    protected void initView() {
        // The WeChat API object is created and registered once here, and onSuccess reuses it for
        // the WeChat reply.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The launching Intent must carry extras. Each key is read with a "" default, so a missing
        // key becomes an empty string rather than null.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id", "");
        pid = bundle.getString("pid", "");
        pname = bundle.getString("pname", "");
        pimg = bundle.getString("purl", "");
        gname = bundle.getString("goods_info", "");
        goodDesc = bundle.getString("good_des", "");
        imgs = bundle.getString("imgs", "");
        goodNum = bundle.getString("good_num", "");
        reward = bundle.getString("reward_type", "");
        // With reward "0", initData parses this value with Double.parseDouble, so the caller must
        // supply a number there.
        commission = bundle.getString("commission", "");
        commission_item = bundle.getString("commission_item","");
        checkNum = bundle.getString("check_num", "");
        gender = bundle.getString("gender", "");
        orderPrice = bundle.getString("order_money", "");
        gprice = bundle.getString("good_price", "");
        // buyNum and goodNum must be integer strings because initData and onSuccess parse them
        // with Integer.parseInt.
        buyNum = bundle.getString("order_buy_num", "");
        ordername = bundle.getString("order_name", "");
        account_url = bundle.getString("account_url", "");
        evaluate_url = bundle.getString("evaluate_url", "");
        buy_again = bundle.getString("buy_again", "");
        rejected = bundle.getString("rejected","");


        //确定订单信息
        getCustomTitle().setCustomTitle("确认信息", true, null);
        titleLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        initListener();

    }

    @Override
    protected void initData() {
        GlideLoader.setPortrait(this, pimg, platPic);

        // buy_again selects exactly one of three badges. Any value other than "0", "1" or "2"
        // leaves the three views as the layout sets them.
        if (buy_again.equals("0")) {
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



        // Same selection for gender: "0", "1" or "2" shows exactly one icon, and other values
        // change nothing.
        if(gender.equals("0")){
            sexMan.setVisibility(View.VISIBLE);
            sexWoman.setVisibility(View.GONE);
            sexNo.setVisibility(View.GONE);
        } else if(gender.equals("1")){
            sexMan.setVisibility(View.GONE);
            sexWoman.setVisibility(View.VISIBLE);
            sexNo.setVisibility(View.GONE);
        } else if(gender.equals("2")){
            sexMan.setVisibility(View.GONE);
            sexWoman.setVisibility(View.GONE);
            sexNo.setVisibility(View.VISIBLE);
        }

        // Names longer than 9 characters are cut to their first 7 plus "...". A 12-character name
        // shows as 10 characters, while names of 8 or 9 characters stay whole.
        if(gname.length()>9){
            gname=gname.substring(0,7)+"...";
        }
        GoodsName.setText(gname);
        goodsNum.setText(goodNum);
        // Cash reward: for example, goodNum "3" and commission "2.5" give moneyPay 7.5, shown as
        // "￥7.5". Item rewards show commission_item as text, and their payable amounts read ￥0.
        if (reward.equals("0")) {
            moneyRewardImg.setVisibility(View.VISIBLE);
            thingsRewardImg.setVisibility(View.GONE);
            moneyReward.setText("￥" + commission + "*" + goodNum);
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
        moneyGood.setText("￥" + gprice + "*" + goodNum);
        // The goods total is a double, so goodNum "3" and gprice "10" display as "￥30.0".
        moneyGoodTotal.setText("￥" + String.valueOf(Integer.parseInt(goodNum) * Double.parseDouble(gprice)));
        // The order price is shown as received, without the ￥ prefix.
        moneyTotal.setText(orderPrice);
        goodNumber.setText(goodNum);
        deductBuyNum.setText("本次求购" + goodNum + "件商品，需扣除" + goodNum + "次求购次数");
        surplusBuyNum.setText("账户剩余次数：" + buyNum + "次");
        deductBuyNums.setText("本次扣除：" + goodNum + "次" );
        // For example, a balance of 5 and an order of 3 leave 2. A balance of 2 leaves -1, which
        // is displayed as is and blocks confirmation.
        num=Integer.parseInt(buyNum)-Integer.parseInt(goodNum);
        finalBuyNum.setText("扣除后剩余：" + num + "次");

        // Images are comma-separated, and a count from 1 to 9 fills that many picture views in
        // order. Trailing empty entries are dropped by split, and more than nine entries fill no
        // view at all.
        String[] strArray = imgs.split(",");
        int size = strArray.length;
        if (size == 1) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
        }
        if (size == 2) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);

        }

        if (size == 3) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
        }

        if (size == 4) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
        }

        if (size == 5) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[4], pic5);
        }

        if (size == 6) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[5], pic6);
        }

        if (size == 7) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[6], pic7);
        }

        if (size == 8) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[6], pic7);
            pic8.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[7], pic8);
        }

        if (size == 9) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[0], pic1);
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[1], pic2);
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[2], pic3);
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[3], pic4);
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[4], pic5);
            pic6.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[5], pic6);
            pic7.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[6], pic7);
            pic8.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[7], pic8);
            pic9.setVisibility(View.VISIBLE);
            GlideLoader.setPortrait(mContext, strArray[8], pic9);

        }

    }

    /**
     * Registers this activity for eight views, and onClick tells them apart by view id.
     */
    private void initListener() {
        btnConfirm.setOnClickListener(this);
        buyBuyNum.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSee.setOnClickListener(this);
        btnTitleLeft.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnEvaluate.setOnClickListener(this);
        linRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title-bar back button returns orderId under "result" with RESULT_OK, matching the
        // hardware back key in onKeyDown.
        switch (v.getId()) {
            case R.id.btn_title_left:
                Log.w(TAG, "按下了返回按键");
                Intent intent = new Intent();
                intent.putExtra("result", orderId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_see:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", goodDesc);
                // Started with request code 1003, which onActivityResult does not act on, so
                // returning from the page changes nothing here.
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
                // onSuccess case 2038 is the branch that rewrites the balance and the remaining
                // count shown here.
                QRequest.getBuyNum(callback);
                showLoading("正在查询，请稍后");
                break;
            case R.id.buy_buy_num:
                Bundle bundle = new Bundle();
                bundle.putString("taocanis", "0");
                // Opens the package purchase screen with request code 1002. A RESULT_OK return
                // re-queries the balance in onActivityResult.
                startActivityForResult(BuyMealActivity.class, bundle, 1002);
                break;
            case R.id.btn_confirm:
                // num comes from initData or from the last balance refresh. An empty orderId makes
                // the button do nothing.
                if (num< 0) {
                    Utils.showDialog(this, "您的求购次数不足，请购买求购次数！");
                    return;
                }
                if (!orderId.equals("")){
                    // Cash rewards go through the pay-way dialog with moneyPay as text, such as
                    // "7.5". Item rewards skip the dialog and send a barter-pay request.
                    if (reward.equals("0")) {
                        onOrderPay(orderId, String.valueOf(moneyPay));
                    }else {
                        showLoading("正在支付，请稍后");
                        QRequest.barterPay(orderId, callback);
                    }
                }
                break;
            case R.id.btn_cancel:
                QRequest.delBuyNum(orderId, callback);
                showLoading("正在删除，请稍后");
                break;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Dispatches each server reply by its request id. Ids not listed here are ignored.
        switch (id) {
            case 1408://支付宝支付
                // The reply body is handed to the Alipay SDK unchanged as the order string.
                startAlipay(data);
                break;
            case 1409://微信支付
                MainApplication.app.setWxTz("1");//微信支付的界面跳转
                // The WeChat reply must be a JSON object. A parse failure propagates as the
                // JSONException that this method declares, and optString turns each missing key
                // into "".
                JSONObject js=new JSONObject(data);

                if (api != null) {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq req = new PayReq();

                    //appid - 微信开放平台审核通过的应用APPID
                    req.appId = js.optString("appid");
                    Log.w("appId",req.appId);
                    //partnerid - 微信支付分配的商户号
                    req.partnerId = js.optString("partnerid");
                    Log.w("partnerid",req.partnerId);
                    //prepayid - 预支付订单号，app服务器调用“统一下单”接口获取
                    req.prepayId = js.optString("prepayid");
                    Log.w("prepay_id",req.prepayId);
                    //noncestr - 随机字符串，防重发
                    req.nonceStr = js.optString("noncestr");
                    Log.w("nonceStr",req.nonceStr);
                    //timestamp - 时间戳，防重发
                    req.timeStamp = js.optString("timestamp");
                    Log.w("timeStamp",req.timeStamp);
                    //package - 固定值Sign=WXPay
                    req.packageValue = "Sign=WXPay";
                    Log.w("package",req.packageValue);
                    //签名
                    req.sign = js.optString("sign");
                    Log.w("paySign",req.sign);

                    //将请求传递给微信
                    if(api.isWXAppInstalled()){        //判断是否装有微信app。
                            api.sendReq(req);
                    }else{
                        Utils.showDialog(this,"请安装微信客户端");//弹框提示
                    }
                }
                break;
            case 2034://删除订单
                finish();
                break;
            case 2038://刷新求购次数
                Log.w(TAG,data);
                // The reply is the new balance as an integer string. Both the stored balance and
                // the remaining count are recomputed so the confirm check uses the fresh value.
                surplusBuyNum.setText("账户剩余次数：" + data + "次");
                buyNum=data;
                num = Integer.parseInt(data) -Integer.parseInt(goodNum) ;
                finalBuyNum.setText("扣除后剩余：" + num + "次");
                break;
            case 2047://实物奖励支付
                // Item-reward payment leaves the same way as an Alipay success, but it opens
                // PaySuccess without a request code and posts no refresh event.
                BuyReleaseActivity.instance.finish();
                startActivity(PaySuccess.class);
                finish();
                break;
        }
    }

    /**
     * 失败后调用本方法
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Any failed request closes the screen, including a failed balance refresh or a failed
        // delete.
        showError(msg);
        finish();
    }

    /**
     * 网络不好时调用本方法
     */
    @Override
    public void onNetError(int id) {
        // Network errors only show a notice and keep the screen open, so the user can retry.
        showNetError();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the package purchase screen (1002) triggers a balance
        // re-query.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002://购买条数
                    QRequest.getBuyNum(callback);
                    showLoading("正在查询，请稍后");
                    break;
            }
        }
    }


    /**
     * 支付
     * @param orderId
     * @param totalPrice
     */
    public void onOrderPay(final String orderId, final String totalPrice) {
        // payWay "1" selects Alipay and "0" selects WeChat, and any other value does nothing. Both
        // paths cache the pay info before the server request, so the Alipay handler can read it
        // back.
        payWayDialog = new PayWayDialog(this, totalPrice, new PayWayDialog.OnPayListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onPay(String payWay) {
                if (payWay.equals("1")) {
                    setPayInfo(orderId,totalPrice);
                    QRequest.aliPay(orderId, callback);//阿里支付  请求后台服务器
                    showLoading("正在进行支付...");
                } else if (payWay.equals("0")) {
                    setPayInfo(orderId,totalPrice);
                    QRequest.wechatPay(orderId, callback);//微信支付  请求后台服务器
                    showLoading("正在进行支付...");
                }

            }
        });
        // The dialog is not shown when the activity is already finishing.
        if (!isFinishing()) payWayDialog.show();
    }


    private void setPayInfo(String orderId,String totalPrice) {
        // Stores the order id and price as JSON under "cache_pay_info", which mHandler reads and
        // then clears once Alipay reports back.
        PayInfo pay = new PayInfo();
        pay.setOrderId(orderId);
        pay.setPrice(totalPrice);
        D.getInstance(this).putString("cache_pay_info", getGson().toJson(pay));
    }


    /**启动支付宝
     * orderInfo 为后台返回的订单信息
     */

    public void startAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread.
                // Its result map is posted to mHandler for handling on the main thread.
                PayTask alipay = new PayTask(ConfirmOtherBuyActivity.this);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns orderId just like the title button and then reports the event as
        // unhandled. Every other key goes to the default handling.
        boolean isYes = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.w(TAG,"按下了back键 onKeyDown()");
                Intent intent = new Intent();
                intent.putExtra("result", orderId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                isYes = super.onKeyDown(keyCode, event);
        }
        return isYes;
    }

}
