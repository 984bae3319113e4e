/*
 * Receives the WeChat pay result: initView and onNewIntent pass the intent to the WeChat API,
 * which calls onReq or onResp here. onResp reads the cached pay info, and for pay responses it
 * shows a toast and posts a delayed message keyed by the result code. The handler then clears the
 * cached pay info. On success it also closes earlier screens and opens the next one according to
 * the application's getWxTz value, and it finishes this activity.
 */
package com.zensadex.haha.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.PayCapitalActivity;
import com.zensadex.haha.activity.person.ConfirmOtherBuyActivity;
import com.zensadex.haha.activity.release.BuyReleaseActivity;
import com.zensadex.haha.activity.store.ConfirmAddBuyNumActivity;
import com.zensadex.haha.activity.store.PaySuccess;
import com.zensadex.haha.activity.store.StoresActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.PayInfo;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;

import org.json.JSONException;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "WXPayEntryActivity";

    private BaseResp resp;
    private IWXAPI api;
    private int resultCode;

    private PayInfo payInfo;
    //微信支付成功
    private static final int WXPAY_SUCCESS = 0;
    //微信支付失败
    private static final int WXPAY_FAILED = -1;
    //微信支付取消
    private static final int WXPAY_CANCEL = -2;



    @SuppressLint("HandlerLeak")
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WXPAY_FAILED:
                    // Clearing the cache means a later onResp reads an empty string for the pay
                    // info.
                    D.getInstance(mContext).putString("cache_pay_info", "");
                    finish();
                    break;
                case WXPAY_CANCEL:
                    D.getInstance(mContext).putString("cache_pay_info", "");
                    finish();
                    break;
                case WXPAY_SUCCESS:
                    Log.w("wxPay",MainApplication.app.getWxTz());
                    D.getInstance(mContext).putString("cache_pay_info", "");
                    // Each check is a separate if; for value 1, the BuyReleaseActivity and
                    // ConfirmOtherBuyActivity instances close and PaySuccess opens.
                    if(MainApplication.app.getWxTz().equals("1"))
                    {
                        BuyReleaseActivity.instance.finish();
                        ConfirmOtherBuyActivity.instance.finish();
                        startActivity(PaySuccess.class);
                    }
                    if(MainApplication.app.getWxTz().equals("3")) {
                        ConfirmAddBuyNumActivity.instance.finish();
                        startActivity(PaySuccess.class);
                    }
                    if(MainApplication.app.getWxTz().equals("2"))
                    {
                        PayCapitalActivity.instance.finish();
                    }
                    // Value 0 opens StoresActivity only when getTaocanIs is also 1; any value
                    // other than 0, 1, 2 or 3 opens nothing.
                    if(MainApplication.app.getWxTz().equals("0") && MainApplication.app.getTaocanIs().equals("1"))
                    {
                        startActivity(StoresActivity.class);
                    }
                    // Finishing runs for every success, whichever branch was taken.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
    }

    @Override
    protected void initView() {
        // handleIntent parses the launching intent and calls onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {
        L.d(TAG, "transaction onReq  " + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "transaction onResp  " + baseResp.transaction);

        resultCode = baseResp.errCode;
        resp = baseResp;
        Log.d(TAG, "微信支付完成, errCode = " + resp.errCode + "\n" + resp.errStr);
        Log.d(TAG, "微信支付完成, errCode = " + resp.errCode + "\n" + resp.errStr);
        Log.d(TAG, "微信支付完成, errCode = " + resp.errCode + "\n" + resp.errCode);
        Log.d(TAG, "微信支付完成, errCode = " + resp.transaction + "\n" + resp.transaction);
        Log.d(TAG, "微信支付完成, errCode = " + resp.openId + "\n" + resp.openId);


        // Gson returns null for an empty string, so payInfo is null when nothing was cached.
        String info = D.getInstance(mContext).getString("cache_pay_info", "");

        payInfo = getGson().fromJson(info, PayInfo.class);

        // Responses of any other type get no toast and no handler message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode other than these three posts no message.
            switch (resultCode) {
                case WXPAY_SUCCESS:
                    T.showShort(mContext, "支付成功...");
                    // The 600 ms delay lets the toast show before the handler closes this screen.
                    handler.sendEmptyMessageDelayed(WXPAY_SUCCESS, 600);
                    // Only a successful payment posts the order count refresh event.
                    AppEvent.post(AppEvent.Message.REFRESH_ORDER_NUM, null);
                    break;
                case WXPAY_CANCEL:
                    T.showShort(mContext, "支付失败...");
                    handler.sendEmptyMessageDelayed(WXPAY_CANCEL, 600);
                    break;
                case WXPAY_FAILED:
                    T.showShort(mContext, "支付失败...");
                    handler.sendEmptyMessageDelayed(WXPAY_FAILED, 600);
                    break;
            }
        }
    }




    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent; api must already exist from initView
        // for the handleIntent call.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

}
