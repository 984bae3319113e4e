/*
 * Shows the outcome of a payment. startIntent packs the result type, the Ordermain holding
 * delivery details, the total price text and the order id into extras. initView sends an
 * order-finished broadcast, wires both buttons and reads those extras back. initData then picks
 * success or failure text and icon and fills in the recipient details. Each button opens the next
 * screen and finishes this one. The three network callbacks do nothing.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.HomeVideoListActivity;
import com.zensadex.haha.activity.three.OrderListActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Ordermain;
import com.zensadex.haha.util.StringUtils;

import org.json.JSONException;

public class OrderResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_result_describe)
    TextView tvResultDescribe;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_check_order)
    Button btnCheckOrder;
    @BindView(R.id.btn_back_home)
    Button btnBackHome;

    private String type;
    private String price;
    private String orderId;
    private Ordermain addr;//订单地址对象
    /**
     * The bundle keys "type", "address", "allprice" and "omid" must match the ones read in
     * initView. Only a result of exactly "pay_success" is shown as a success.
     */
    public static void startIntent(Context context, String result, Ordermain addr,String price,String omid) {
        Bundle bundle = new Bundle();
        bundle.putString("type", result);
        bundle.putSerializable("address", addr);
        bundle.putString("allprice", price);
        bundle.putString("omid", omid);
        Intent intent = new Intent();
        intent.setClass(context, OrderResultActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_pay_result), true, null);
        btnBackHome.setOnClickListener(this);
        btnCheckOrder.setOnClickListener(this);
        // Every receiver registered for this action gets it as soon as the result screen builds
        // its views, whether the payment succeeded or failed.
        Intent intent = new Intent();//发送订单结束广播
        intent.setAction("com.zensadex.haha.ACTION_ORDER_FINISH");
        sendBroadcast(intent);
        // Every extra is read through getExtras(), so the screen must be launched with extras, as
        // startIntent does.
        type = getIntent().getExtras().getString("type");
        price = getIntent().getExtras().getString("allprice");
        addr = (Ordermain) getIntent().getExtras().getSerializable("address");
        orderId = getIntent().getExtras().getString("omid");

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // type must not be null. Any value other than "pay_success", including an empty string,
        // takes the failure branch.
        if (type.equals("pay_success")) {
            tvPayResult.setText("支付成功！");
            tvResultDescribe.setText("包裹正整装待发");
            ivPayResult.setImageResource(R.mipmap.order_package_icon);
        } else {
            tvPayResult.setText("支付失败！");
            tvResultDescribe.setText("支付失败，请重新支付");
            ivPayResult.setImageResource(R.mipmap.order_pay_fail_icon);
        }
        // The price string is displayed exactly as passed in, with no formatting here.
        tvPrice.setText(price);
        // addr must be non-null, because its delivery name, phone and address are all read here.
        tvName.setText("收货人："+addr.getDeliveryname());
        tvPhone.setText(StringUtils.cutDownPhoneNum(addr.getDeliverytel()));
        tvAddress.setText("收货地址："+addr.getDeliveryaddress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_order:
                // Both buttons finish this screen after starting the next one, so Back does not
                // return to the payment result.
                OrderListActivity.startIntent(OrderResultActivity.this,"");
                finish();
                break;
            case R.id.btn_back_home:
                startActivity(HomeVideoListActivity.class);
                finish();
                break;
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
}
